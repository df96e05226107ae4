package floating;

/** The type under which the Java callers hold FloatingButton's companion object (static access only). */
public interface FloatingButtonCompanion {
}
