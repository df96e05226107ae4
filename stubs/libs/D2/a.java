// com.google.zxing.integration.android.IntentIntegrator (zxing-android-embedded) under the name the
// code calls, with its state in the fields the code sets: a = activity, b = fragment, c = extras,
// d = desired barcode formats, e = capture activity, f = request code; a() = createScanIntent.
package D2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a {
    public final Activity a;
    public Fragment b;
    public final HashMap<String, Object> c = new HashMap<>();
    public List<String> d;
    public Class<?> e;
    public int f = IntentIntegrator.REQUEST_CODE;

    public a(Activity activity) {
        this.a = activity;
    }

    /** The scan intent for these settings (IntentIntegrator.createScanIntent). */
    public final Intent a() {
        IntentIntegrator integrator = new IntentIntegrator(a);
        if (e != null) {
            integrator.setCaptureActivity(e);
        }
        if (d != null) {
            integrator.setDesiredBarcodeFormats((Collection<String>) d);
        }
        for (Map.Entry<String, Object> extra : c.entrySet()) {
            integrator.addExtra(extra.getKey(), extra.getValue());
        }
        return integrator.createScanIntent();
    }

    /** The same settings as ScanOptions, the input of a ScanContract launcher. */
    public final ScanOptions scanOptions() {
        ScanOptions options = new ScanOptions();
        if (e != null) {
            options.setCaptureActivity(e);
        }
        if (d != null) {
            options.setDesiredBarcodeFormats((Collection<String>) d);
        }
        for (Map.Entry<String, Object> extra : c.entrySet()) {
            options.addExtra(extra.getKey(), extra.getValue());
        }
        return options;
    }
}
