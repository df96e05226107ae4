package app.state;

/**
 * A state held by TaggedHolder kind 24 (currentState / updateState): idle, empty, loading with a
 * progress, or active. Idle and empty give way to any state, loading only to a higher progress,
 * and active to none.
 */
public abstract class UiState {
    public final int progress;

    protected UiState(int progress) {
        this.progress = progress;
    }
}
