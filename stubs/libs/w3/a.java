// opentelemetry-android's RumConstants under the name the code calls: d = rum.sdk.version.
package w3;

public final class a {
    public static final j4.f_2 d = j4.f_2.string("rum.sdk.version");

    private a() {
    }
}
