// An opentelemetry-android disk-buffering class under the name the code calls (only its
// companion is touched).
package t3;

public final class h_2 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
