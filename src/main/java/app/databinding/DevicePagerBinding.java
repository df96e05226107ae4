package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fennetix.elvilio.client.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_device_pager: the device pager, or the empty-state steps and add button. */
public final class DevicePagerBinding extends app.usb2.n1_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout contentLayout;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final ViewPager2 stepPager;
    public final TabLayout tabs;
    public final MaterialButton addButton;
    /** The device pager under the second name the pager task reads it by. */
    public final ViewPager2 viewPager;

    public DevicePagerBinding(ConstraintLayout root, ConstraintLayout emptyLayout, ConstraintLayout contentLayout,
            ViewPager2 pager, TabLayout tabLayout, ViewPager2 stepPager, TabLayout tabs, MaterialButton addButton) {
        super(tabLayout, pager, stepPager);
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.stepPager = stepPager;
        this.tabs = tabs;
        this.addButton = addButton;
        this.viewPager = pager;
    }

    public View getRoot() {
        return root;
    }

    public static DevicePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_device_pager, parent, attachToParent);
        return new DevicePagerBinding((ConstraintLayout) v, v.findViewById(R.id.pager_empty_layout),
                v.findViewById(R.id.pager_content_layout), v.findViewById(R.id.pager_devices),
                v.findViewById(R.id.pager_tabs), v.findViewById(R.id.pager_steps),
                v.findViewById(R.id.pager_step_tabs), v.findViewById(R.id.pager_add_button));
    }
}
