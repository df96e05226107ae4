// androidx.fragment's FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder under
// the name the code calls: a = the callback.
package i0;

public final class E_2 {
    public final Object a;

    public E_2(Object callback) {
        this.a = callback;
    }
}
