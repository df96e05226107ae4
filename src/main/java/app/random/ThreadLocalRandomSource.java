/*
 * Backs Kotlin's Random with the JDK ThreadLocalRandom, fetching the calling thread's own
 * generator on every getImpl() call.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
