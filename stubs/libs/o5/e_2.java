// io.opentelemetry.sdk.internal.DaemonThreadFactory under the name the code calls.
package o5;

import io.opentelemetry.sdk.internal.DaemonThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class e_2 implements ThreadFactory {
    private final DaemonThreadFactory factory;

    public e_2(String namePrefix) {
        this.factory = new DaemonThreadFactory(namePrefix);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
