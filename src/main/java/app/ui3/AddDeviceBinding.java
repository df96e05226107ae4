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
    /** Step 3 as the merged binding class of the dialog code (UsbMassStorageConnection kind 6). */
    public final app.usb2.UsbMassStorageConnection stepThree;
    /** Step 3 under its own names (page3). */
    public final AuthStepBinding authStep;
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
        this.authStep = stepThree;
        this.stepFour = stepFour;
        this.mainBinding = stepFour;
        this.stepThree = stepThree == null ? null : new app.usb2.UsbMassStorageConnection(stepThree.device,
                stepThree.manager, stepThree.inEndpoint, stepThree.outEndpoint, stepThree.connection,
                stepThree.busInterface, stepThree.transport);
        this.binding = this.stepThree;
        this.pageBinding = this.stepThree;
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

    // The same binding class also serves two other views: the continue popup (popup_action:
    // title, close, buttons) and the app update screen (download layout, update button, version,
    // date and release-note texts). Their fields stay null in the add-device role.
    public TextView title;
    public View close;
    public app.task.ActionPopupBinding.Buttons buttons;
    public View downloadLayout;
    public View actionButton;
    public View titleText;
    public View dateText;
    public View descriptionText;

    private AddDeviceBinding(ConstraintLayout root) {
        this(root, null, null, null, null, null, null, null, null);
    }

    /** The continue popup (popup_action), not attached to the parent. */
    public static AddDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        app.task.ActionPopupBinding popup = app.task.ActionPopupBinding.Companion.inflate(inflater, parent);
        AddDeviceBinding binding = new AddDeviceBinding((ConstraintLayout) popup.getRoot());
        binding.title = popup.getTitle();
        binding.close = popup.getClose();
        binding.buttons = popup.getButtons();
        return binding;
    }

    /** The app update screen's views. */
    public static AddDeviceBinding ofUpdateScreen(ConstraintLayout root, View downloadLayout, View actionButton,
            View titleText, View dateText, View descriptionText) {
        AddDeviceBinding binding = new AddDeviceBinding(root);
        binding.downloadLayout = downloadLayout;
        binding.actionButton = actionButton;
        binding.titleText = titleText;
        binding.dateText = dateText;
        binding.descriptionText = descriptionText;
        return binding;
    }

    // The dialog code reads the steps as page1..page4, the tabs as tabs, step 4 as mainBinding and
    // step 3 as binding / pageBinding (the merged UsbMassStorageConnection of the same views, kind 6).
    public ButtonRowBinding getPage1() {
        return stepOne;
    }

    public ButtonRowBinding getPage2() {
        return stepTwo;
    }

    public AuthStepBinding getPage3() {
        return authStep;
    }

    public MainBinding getPage4() {
        return stepFour;
    }

    public TabLayout getTabs() {
        return tabLayout;
    }

    public MainBinding mainBinding;
    public app.usb2.UsbMassStorageConnection pageBinding;
    public app.usb2.UsbMassStorageConnection binding;
}
