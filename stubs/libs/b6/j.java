// kotlin.io.FileWalkDirection under the name the code calls.
package b6;

public enum j {
    TOP_DOWN(kotlin.io.FileWalkDirection.TOP_DOWN),
    BOTTOM_UP(kotlin.io.FileWalkDirection.BOTTOM_UP);

    public final kotlin.io.FileWalkDirection direction;

    j(kotlin.io.FileWalkDirection direction) {
        this.direction = direction;
    }
}
