package app.state;

/** The first state of TaggedHolder kind 24; any new state replaces it. */
public final class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(0);
    }
}
