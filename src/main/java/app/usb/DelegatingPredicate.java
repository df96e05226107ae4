/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. The variant number chooses which
 * concrete function type the delegate is cast to before it is invoked, and the call's result is
 * unboxed to a boolean.
 */
package app.usb;

import app.elvilio.CacheFileFilter;
import app.elvilio.IdentityPredicate;
import app.elvilio.IdentityPredicate2;
import app.elvilio.IdentityPredicate3;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class DelegatingPredicate implements Predicate {
    public final int variant;
    public final Function1 delegate;

    public DelegatingPredicate(Function1 function1, int i) {
        this.variant = i;
        this.delegate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        Object result;
        // The variant must match the delegate's real class, or the cast throws ClassCastException.
        // Variants 0 and 2 use the same cast, as do 1 and 3, so several numbers can wrap one
        // function type.
        switch (this.variant) {
            case 0:
                result = ((G7.d_2) this.delegate).invoke(obj);
                break;
            case 1:
                result = ((I7.b_2) this.delegate).invoke(obj);
                break;
            case 2:
                result = ((G7.d_2) this.delegate).invoke(obj);
                break;
            case 3:
                result = ((I7.b_2) this.delegate).invoke(obj);
                break;
            case 4:
                result = ((IdentityPredicate3) this.delegate).invoke(obj);
                break;
            case 5:
                result = ((IdentityPredicate) this.delegate).invoke(obj);
                break;
            case 6:
                result = ((IdentityPredicate3) this.delegate).invoke(obj);
                break;
            case 7:
                result = ((IdentityPredicate) this.delegate).invoke(obj);
                break;
            case 8:
                result = ((IdentityPredicate2) this.delegate).invoke(obj);
                break;
            case 9:
                result = ((IdentityPredicate) this.delegate).invoke(obj);
                break;
            case 10:
                result = ((IdentityPredicate2) this.delegate).invoke(obj);
                break;
            case 11:
                result = ((IdentityPredicate) this.delegate).invoke(obj);
                break;
            // Any variant outside 0 to 11, negative numbers included, falls through to the
            // CacheFileFilter cast.
            default:
                result = ((CacheFileFilter) this.delegate).invoke(obj);
                break;
        }
        // The delegate must return a Boolean. A null result throws NullPointerException, and any
        // other type throws ClassCastException.
        return ((Boolean) result).booleanValue();
    }
}
