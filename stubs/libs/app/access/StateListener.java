// A list-change callback under the name TaggedHolder implements (onItemsChanged; its own does nothing).
package app.access;

import java.util.List;

public interface StateListener {
    void onItemsChanged(List list);
}
