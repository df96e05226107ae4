// kotlin.coroutines.CoroutineContext under the name the code calls: o = get, v = plus. Holds the
// library's context and hands every call on to it.
package U5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public class h_2 implements CoroutineContext {
    public final CoroutineContext context;

    public h_2(CoroutineContext context) {
        this.context = unwrap(context);
    }

    /** The library's context behind one of these wrappers (or the argument itself). */
    public static CoroutineContext unwrap(Object context) {
        if (context == null) {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return context instanceof h_2 ? ((h_2) context).context : (CoroutineContext) context;
    }

    /** get; a Job element comes back as an x7.Y_2. */
    public Object o(CoroutineContext.Key<?> key) {
        CoroutineContext.Element element = context.get(key);
        return element instanceof Job ? new x7.Y_2((Job) element) : element;
    }

    public h_2 v(CoroutineContext other) {
        return new h_2(context.plus(unwrap(other)));
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(unwrap(other));
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
