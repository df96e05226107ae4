// androidx.viewpager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer under the name the code
// calls (b = updateFragmentMaxLifecycle). The real class is package-private, so only the member
// the code calls stands here.
package app.ui;

public abstract class AdbConnector {
    public abstract void b(boolean dataSetChanged);
}
