// StaggeredGridLayoutManager's package-private checkForGaps (the compiled name B0) for the
// compiled copy of its checkForGaps runnable (app.ui.RunnableTask kind 23).
package androidx.recyclerview.widget;

public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager manager) {
        return manager.checkForGaps();
    }
}
