package device

/** An action a screen asks the main screen to run. */
sealed class MainAction {
    class ShowFragment(val name: FragmentName) : MainAction()
}
