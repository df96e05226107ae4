package app.task;

/** The type under which the Java callers hold FeedbackActivity's companion object (static access only). */
public interface FeedbackActivityCompanion {
}
