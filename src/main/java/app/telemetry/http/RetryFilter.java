/*
 * Predicate whose test depends on kind: 0 accepts timeout, connect, unknown-host or socket
 * IOExceptions, 1 and 2 check for b5.e_2 and b5.c_2, and any other kind returns the negation of a
 * g_2's k flag.
 */
package app.telemetry.http;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.function.Predicate;

import p4.g_2;

public final class RetryFilter implements Predicate {
    public final int kind;

    public RetryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object throwable) {
        switch (kind) {
            case 0:
                // ConnectException is itself a SocketException, so the last check already covers
                // it.
                IOException e = (IOException) throwable;
                return e instanceof SocketTimeoutException
                    || e instanceof ConnectException
                    || e instanceof UnknownHostException
                    || e instanceof SocketException;
            case 1:
                return b5.e_2.class.isInstance((a5.a)throwable);
            case 2:
                return b5.c_2.class.isInstance((a5.a)throwable);
            default:
                return !((g_2)throwable).k;
        }
    }
}
