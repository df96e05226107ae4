// com.google.android.material.tabs.TabLayout.Tab under the name the code calls: b = position,
// a() = select.
package i2;

import com.google.android.material.tabs.TabLayout;

public final class f_2 {
    public final TabLayout.Tab tab;
    public final int b;

    public f_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.b = tab.getPosition();
    }

    /** The tab under this name, or null for none. */
    public static f_2 of(TabLayout.Tab tab) {
        return tab == null ? null : new f_2(tab);
    }

    public final void a() {
        tab.select();
    }
}
