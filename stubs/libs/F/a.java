// Merged library lambdas under the name the code calls; kind 1 = CountDownLatch::countDown (the
// ANR watchdog's main-thread probe).
package F;

import java.util.concurrent.CountDownLatch;

public final class a implements Runnable {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CountDownLatch) target).countDown();
            return;
        }
        throw new UnsupportedOperationException("F.a kind " + kind);
    }
}
