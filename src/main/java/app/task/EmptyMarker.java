/*
 * Declares an empty final class with no members and no behaviour.
 */
package app.task;

public final class EmptyMarker {
}
