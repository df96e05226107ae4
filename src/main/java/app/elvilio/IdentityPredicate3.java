/*
 * Tests whether a Function0 is the very same object as target, comparing by reference rather than
 * equals. mode is stored, but both of its branches run that same comparison and return a boxed
 * Boolean.
 */
package app.elvilio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class IdentityPredicate3 implements Function1 {
    public final int mode;
    public final Function0 target;

    public IdentityPredicate3(Function0 target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 candidate = (Function0) obj;
        switch (this.mode) {
            case 0:
                return candidate == this.target;
            default:
                return candidate == this.target;
        }
    }
}
