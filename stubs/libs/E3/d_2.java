// Stand-in for opentelemetry-android's InstallationContext, under the name the code calls:
// a = the application, b = the OpenTelemetry SDK, c = the session manager (c4.d_2).
package E3;

import android.app.Application;

import io.opentelemetry.api.OpenTelemetry;

public final class d_2 {
    public final Application a;
    public final OpenTelemetry b;
    public final c4.d_2 c;

    public d_2(Application a, OpenTelemetry b, c4.d_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
