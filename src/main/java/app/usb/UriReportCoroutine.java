/*
 * Stores a Uri, as its string form, into a c0.b_2 store under DeviceConfig.URI_KEY. i calls o to
 * make a fresh copy that keeps uri and binds the store to preferences, then runs s on it at once.
 * s rethrows a failed incoming result first and returns P5.F_2.a directly.
 */
package app.usb;

import android.net.Uri;
import kotlin.ResultKt;

public final class UriReportCoroutine extends W5.j implements e6.c_2 {
    public final Uri uri;
    public Object preferences;

    public UriReportCoroutine(Uri uri, U5.c_2 continuation) {
        super(2, continuation);
        this.uri = uri;
    }

    /** The form UriReader builds it in (StoreUriJob(uri)). */
    public UriReportCoroutine(Uri uri) {
        // The continuation is null here. o supplies the real one when i runs.
        this(uri, null);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        c0.b_2 staterSink = (c0.b_2) obj;
        UriReportCoroutine uriReportCoroutine = (UriReportCoroutine) o((U5.c_2) obj2, staterSink);
        P5.F_2 unit = P5.F_2.a;
        uriReportCoroutine.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        UriReportCoroutine uriReportCoroutine = new UriReportCoroutine(this.uri, continuation);
        uriReportCoroutine.preferences = obj;
        return uriReportCoroutine;
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        c0.b_2 stater = (c0.b_2) this.preferences;
        DeviceConfig.Companion.getClass();
        // A null uri throws a NullPointerException at toString, so nothing is written in that
        // case.
        stater.d(DeviceConfig.URI_KEY, this.uri.toString());
        return P5.F_2.a;
    }
}
