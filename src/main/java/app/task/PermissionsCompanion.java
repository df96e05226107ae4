package app.task;

/** The type under which the Java callers hold PermissionsActivity's companion object (static access only). */
public interface PermissionsCompanion {
}
