// Stand-in for opentelemetry-android's OpenTelemetryRumBuilder, under the name the code calls
// (written from its callers; app/ui3/OpenTelemetryRumInitializer shows the same default resource):
// a_2 = the application, e = the RUM config (A3.b_2), h = the session timeout handler (c4.b_2),
// m = the resource (H5.a), i / k = the span / log exporter customizers (Function), b / d / c =
// the tracer / logger / meter provider customizers (BiFunction(builder, application)), f = the
// instrumentations, g = listeners told the finished SDK (Consumer), o = the session manager
// (c4.d_2, made by the caller when still null).
package Y2;

import android.app.Application;
import android.os.Build;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

import java.util.ArrayList;
import java.util.function.Function;

public final class d_2 {
    public final Object a_2;
    public final Object e;
    public final Object h;
    public Object m;
    public Object i = Function.identity();
    public Object k = Function.identity();
    public final ArrayList b = new ArrayList();
    public final ArrayList c = new ArrayList();
    public final ArrayList d = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    public Object o;

    public d_2(Application application, A3.b_2 config, c4.b_2 timeoutHandler) {
        this.a_2 = application;
        this.e = config;
        this.h = timeoutHandler;
        String serviceName = "unknown_service:android";
        try {
            int labelRes = application.getApplicationContext().getApplicationInfo().labelRes;
            serviceName = application.getApplicationContext().getString(labelRes);
        } catch (Exception e) {
            // keep the default service name
        }
        H5.a defaultResource = H5.a.e;
        AttributesBuilder attributes = Attributes.builder().putAll(defaultResource.b)
            .put("service.name", serviceName)
            .put("rum.sdk.version", "0.10.0-alpha")
            .put("device.model.name", Build.MODEL)
            .put("device.model.identifier", Build.MODEL)
            .put("device.manufacturer", Build.MANUFACTURER)
            .put("os.name", "Android")
            .put("os.type", "linux")
            .put("os.version", Build.VERSION.RELEASE)
            .put("os.description", "Android Version " + Build.VERSION.RELEASE + " (Build " + Build.ID + " API level " + Build.VERSION.SDK_INT + ")");
        this.m = H5.a.a(attributes.build(), defaultResource.a_2);
    }
}
