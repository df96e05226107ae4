// R8's name helper for the unboxed io.opentelemetry.api.trace.StatusCode under the name the code
// calls: nameOf(1..3) = UNSET, OK, ERROR; anything else "null".
package common;

public final class CodeNames {
    private CodeNames() {
    }

    public static String nameOf(int code) {
        switch (code) {
            case 1:
                return "UNSET";
            case 2:
                return "OK";
            case 3:
                return "ERROR";
            default:
                return "null";
        }
    }
}
