// Kotlin stdlib statics merged under the name the code calls: y = LazyKt.lazy(mode, initializer),
// g = io.ByteStreamsKt.copyTo(in, out), t = coroutines.intrinsics.IntrinsicsKt.intercepted.
package W0;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    public static P5.q_2 y(P5.i_2 mode, Function0<?> initializer) {
        return new P5.q_2(mode.mode, initializer);
    }

    public static long g(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> t(Continuation<?> continuation) {
        return IntrinsicsKt.intercepted((Continuation<Object>) continuation);
    }
}
