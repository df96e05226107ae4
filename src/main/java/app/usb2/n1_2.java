package app.usb2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The device pager's binding under its compiled name, as the page-change dispatcher reads it:
 * l = the page-dot tabs, n = the device pager, o = the empty state's step pager.
 * app.databinding.DevicePagerBinding extends it.
 */
public class n1_2 {
    public final TabLayout l;
    public final ViewPager2 n;
    public final ViewPager2 o;

    public n1_2(TabLayout l, ViewPager2 n, ViewPager2 o) {
        this.l = l;
        this.n = n;
        this.o = o;
    }

    /**
     * The name HttpExporter's SdkTracerBuilder form also calls on its registry (OpenTelemetry's
     * ComponentRegistry.get(name, version, schemaUrl, attributes)). This class is the device pager's
     * binding, which holds no registry, so it throws.
     */
    public Object i(String name, String version, String schemaUrl, g4.c_2 attributes) {
        throw new UnsupportedOperationException("n1_2 is the device pager's binding, not a ComponentRegistry");
    }
}
