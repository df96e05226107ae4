package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ButtonRowBinding;
import app.common.MainBinding;

import com.fennetix.elvilio.client.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of dialog_add_device: header, tabs and the four steps. Step 3 is the kind-6
 * AuthStepBinding: device = root, manager = skip, inEndpoint = submit, outEndpoint = QR
 * scan, connection = code field, busInterface = title, transport = description.
 */
public final class AddDeviceBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final TextView titleView;
    public final TabLayout tabLayout;
    public final AppCompatImageView closeView;
    public final ButtonRowBinding stepOne;
    public final ButtonRowBinding stepTwo;
    public final AuthStepBinding stepThree;
    public final MainBinding stepFour;

    public AddDeviceBinding(ConstraintLayout root, ConstraintLayout headerLayout, TextView titleView, TabLayout tabLayout,
            AppCompatImageView closeView, ButtonRowBinding stepOne, ButtonRowBinding stepTwo,
            AuthStepBinding stepThree, MainBinding stepFour) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.closeView = closeView;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.stepFour = stepFour;
    }

    public View getRoot() {
        return root;
    }

    public static AddDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.dialog_add_device, parent, attachToParent);
        return new AddDeviceBinding((ConstraintLayout) v,
                v.findViewById(R.id.add_device_header), v.findViewById(R.id.add_device_title),
                v.findViewById(R.id.add_device_tabs), v.findViewById(R.id.add_device_close),
                new ButtonRowBinding(v.findViewById(R.id.step1_root), v.findViewById(R.id.step1_left),
                        v.findViewById(R.id.step1_right)),
                new ButtonRowBinding(v.findViewById(R.id.step2_root), v.findViewById(R.id.step2_left),
                        v.findViewById(R.id.step2_right)),
                new AuthStepBinding(v.findViewById(R.id.step3_root),
                        v.findViewById(R.id.step3_skip), v.findViewById(R.id.step3_submit),
                        v.findViewById(R.id.step3_scan), v.findViewById(R.id.step3_input),
                        v.findViewById(R.id.step3_title), v.findViewById(R.id.step3_desc)),
                new MainBinding(v.findViewById(R.id.step4_root), v.findViewById(R.id.step4_name),
                        v.findViewById(R.id.step4_confirm), v.findViewById(R.id.step4_back)));
    }
}
