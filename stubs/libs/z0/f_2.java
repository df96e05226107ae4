// androidx.savedstate.SavedStateRegistry under the name the code calls: d() = the
// runOnNextRecreation step of the legacy SavedStateHandle controller.
package z0;

public abstract class f_2 {
    public abstract void d();
}
