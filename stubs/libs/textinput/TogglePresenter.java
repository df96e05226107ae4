// A Material text-field end-icon delegate with a toggle (package-private in
// com.google.android.material.textfield) under the name the code calls.
package textinput;

public abstract class TogglePresenter {
    public abstract void handleClick();
}
