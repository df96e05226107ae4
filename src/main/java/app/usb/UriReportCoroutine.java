package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

/**
 * Stores the URI as its string form under DeviceConfig.SHARED_FOLDER_ROOT_KEY. It never suspends.
 */
public final class UriReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public Object preferences;

    public UriReportCoroutine(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences staterSink = (MutablePreferences) obj;
        UriReportCoroutine uriReportCoroutine = (UriReportCoroutine) create(staterSink, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        uriReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy is made per invocation, so this instance's preferences field stays
        // untouched.
        UriReportCoroutine uriReportCoroutine = new UriReportCoroutine(this.uri, continuation);
        uriReportCoroutine.preferences = obj;
        return uriReportCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences stater = (MutablePreferences) this.preferences;
        DeviceConfig.Companion.getClass();
        // A null uri throws NullPointerException here, before anything is written.
        stater.set(DeviceConfig.SHARED_FOLDER_ROOT_KEY, this.uri.toString());
        return Unit.INSTANCE;
    }
}
