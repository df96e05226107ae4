// com.google.android.material.tabs.TabLayout.OnTabSelectedListener under the name the code calls:
// a = onTabSelected (the other two callbacks do nothing).
package i2;

import com.google.android.material.tabs.TabLayout;

public interface c_2 extends TabLayout.OnTabSelectedListener {
    void a(f_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        a(f_2.of(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
