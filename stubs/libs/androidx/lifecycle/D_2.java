// androidx.lifecycle.LiveData internals under the name the code calls: a = mDataLock, f =
// mPendingData, k = NOT_SET, e(value) = setValue (the real members are not public).
package androidx.lifecycle;

public abstract class D_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void e(Object value);
}
