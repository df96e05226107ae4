package app.elvilio;

import java.util.ArrayList;

/** The list a directory call of the shared folder returns, boxed. */
public final class ListResult {
    public final ArrayList list;

    public ListResult(ArrayList list) {
        this.list = list;
    }
}
