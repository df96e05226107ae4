// kotlin.LazyKt.lazy(mode, initializer) under the name the code calls.
package app.util;

import app.core.Lazy;
import app.core.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyJVM {
    private LazyJVM() {
    }

    @SuppressWarnings("unchecked")
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new Lazy(kotlin.LazyKt.lazy(mode.mode, (Function0<Object>) initializer));
    }
}
