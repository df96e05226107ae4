// androidx.lifecycle.Lifecycle under the name the code calls: f(observer) = removeObserver.
package androidx.lifecycle;

public final class x_2 {
    public final Lifecycle lifecycle;

    public x_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void f(Object observer) {
        lifecycle.removeObserver((LifecycleObserver) observer);
    }
}
