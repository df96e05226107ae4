// kotlinx.coroutines.android.HandlerContext (Dispatchers.Main) under the name the code calls: a
// dispatcher that hands each call on to the one it wraps (through E7.f_2).
package handlers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HandlerDispatch extends E7.f_2 {
    public final CoroutineDispatcher delegate;

    public HandlerDispatch(CoroutineDispatcher delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
