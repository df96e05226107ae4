// androidx.fragment's FragmentManager internals under the name the code calls: A(true) =
// execPendingActions, Q() = isStateSaved, n = the lifecycle-callbacks dispatcher.
package i0;

public abstract class Q_2 {
    public W0.e_2 n;

    public abstract boolean A(boolean allowStateLoss);

    public abstract boolean Q();
}
