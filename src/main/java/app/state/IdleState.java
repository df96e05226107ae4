package app.state;

/** Nothing under way; any new state replaces it. */
public final class IdleState extends UiState {
    public IdleState() {
        super(0);
    }
}
