package app.actions;

/** The type under which the Java callers hold CaptureActivity's companion object (static access only). */
public interface CaptureActivityCompanion {
}
