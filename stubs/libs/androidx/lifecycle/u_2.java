// androidx.lifecycle.LifecycleOwner under the name the code calls: f() = getLifecycle.
package androidx.lifecycle;

public interface u_2 extends LifecycleOwner {
    default x_2 f() {
        return new x_2(getLifecycle());
    }

    static u_2 of(LifecycleOwner owner) {
        return owner instanceof u_2 ? (u_2) owner : owner::getLifecycle;
    }
}
