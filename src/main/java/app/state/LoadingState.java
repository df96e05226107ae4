package app.state;

/** Under way with a progress; only a state of higher progress replaces it. */
public final class LoadingState extends UiState {
    public LoadingState(int progress) {
        super(progress);
    }
}
