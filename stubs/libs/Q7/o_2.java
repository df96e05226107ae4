// okhttp3.ConnectionSpec under the name the code calls (the library class is final, so a holder):
// f = ConnectionSpec.CLEARTEXT.
package Q7;

import okhttp3.ConnectionSpec;

public final class o_2 {
    public static final o_2 f = new o_2(ConnectionSpec.CLEARTEXT);

    public final ConnectionSpec real;

    public o_2(ConnectionSpec real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
