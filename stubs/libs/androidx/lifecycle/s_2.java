// androidx.lifecycle.LifecycleEventObserver under the name the code implements: h = onStateChanged.
package androidx.lifecycle;

public interface s_2 extends LifecycleEventObserver {
    void h(u_2 source, m_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        h(u_2.of(source), m_2.of(event));
    }
}
