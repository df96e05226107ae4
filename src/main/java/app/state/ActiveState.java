package app.state;

/** The final state; updateState keeps it. */
public final class ActiveState extends UiState {
    public ActiveState() {
        super(0);
    }
}
