/*
 * Responds to a tab selection in one of three ways, chosen by kind, casting target to the matching
 * type. Kind 0 drives the step panels of AddDeviceDialogFragment, kind 1 loads a help page into
 * DocsFragment, and any other kind moves a ViewPager2 to the selected position with smooth
 * scrolling. Every kind reads the selected position from tab.b.
 */
package app.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ButtonRowBinding;
import app.common.Logger2;
import app.common.MainBinding;
import app.ui3.AddDeviceBinding;
import app.usb.ClientViewModel;
import app.usb.UsbPermissionManager;
import app.usb2.UsbMassStorageConnection;
import app.usb3.UdiskConnection;

import P5.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import kotlin.text.StringsKt;
import android.text.InputType;

public final class TabSelectedListener implements i2.c_2 {
    public final int kind;
    /**
     * Holds an AddDeviceDialogFragment for kind 0, a DocsFragment for kind 1 and a ViewPager2
     * otherwise; a mismatch fails with ClassCastException at the cast.
     */
    public final Object target;

    public TabSelectedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(i2.f_2 tab) {
        int i;
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1, a null tab is ignored.
                if (tab != null) {
                    AddDeviceDialogFragment addDeviceDialogFragment = (AddDeviceDialogFragment) this.target;
                    // Every non-null tab is logged with its position before any branch runs.
                    Logger2.info(addDeviceDialogFragment.logger, "Tab switched to: " + tab.b);
                    i = tab.b;
                    // Position 0 delegates to updateStepVisibility, 1 shows step three, 2 shows
                    // step four, and any other position does nothing.
                    if (i != 0) {
                        if (i == 1) {
                            AddDeviceBinding addDeviceBinding = addDeviceDialogFragment.binding;
                            // checkNotNull throws when binding is null, before any panel changes.
                            Intrinsics.checkNotNull(addDeviceBinding);
                            Logger2.info(addDeviceDialogFragment.logger, "Show Step3, authType=" + addDeviceDialogFragment.currentStep);
                            int i4 = addDeviceDialogFragment.currentStep;
                            // The step-three views live in a UsbMassStorageConnection binding,
                            // whose fields serve here as the title, description, forgot button and
                            // input.
                            UsbMassStorageConnection usbMassStorageConnection = (UsbMassStorageConnection) addDeviceBinding.stepThree;
                            TextView stepThreeTitle = (TextView) usbMassStorageConnection.busInterface;
                            TextView stepThreeDesc = (TextView) usbMassStorageConnection.transport;
                            View stepThreeForgot = (AppCompatButton) usbMassStorageConnection.outEndpoint;
                            TextView stepThreeInput = (AppCompatEditText) usbMassStorageConnection.connection;
                            // currentStep 0 gives a masked password input with the forgot button
                            // GONE. 1 gives plain text with the button shown. Any other value leaves
                            // the input as it was.
                            if (i4 == 0) {
                                stepThreeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                stepThreeInput.setHint(addDeviceDialogFragment.getString(2131951761));
                                stepThreeForgot.setVisibility(View.GONE);
                                stepThreeDesc.setText(addDeviceDialogFragment.getString(2131951757));
                            } else if (i4 == 1) {
                                stepThreeInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                stepThreeInput.setHint(addDeviceDialogFragment.getString(2131951759));
                                stepThreeForgot.setVisibility(View.VISIBLE);
                                stepThreeDesc.setText(addDeviceDialogFragment.getString(2131951823));
                            }
                            // The title is the string resource, then ':', then the device serial
                            // number. A null currentSession appends the text null, because
                            // StringBuilder writes a null String that way. An unset viewModel or a
                            // null udiskConnection throws and moves to the fallback.
                            try {
                                StringBuilder sb = new StringBuilder();
                                sb.append(addDeviceDialogFragment.getString(2131951743));
                                sb.append(':');
                                ClientViewModel clientViewModel = addDeviceDialogFragment.viewModel;
                                if (clientViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                UsbPermissionManager usbPermissionManager = clientViewModel.currentSession;
                                String serialNumber;
                                if (usbPermissionManager != null) {
                                    UdiskConnection udiskConnection = usbPermissionManager.device.udiskConnection;
                                    Intrinsics.checkNotNull(udiskConnection);
                                    serialNumber = (String) ((Lazy) udiskConnection.serialNumberLazy).getValue();
                                } else {
                                    serialNumber = null;
                                }
                                // Example: with a serial of AB12 the title becomes the resource
                                // text, a colon, then AB12.
                                stepThreeTitle.setText(sb.append(serialNumber).toString());
                            } catch (Exception e) {
                                Logger2.log$default(addDeviceDialogFragment.logger, "showStep3 exception", e, 4);
                                // The fallback builds the same title but asks the
                                // UsbPermissionManager for getSerialNumber directly. If that also
                                // throws, the error is logged and ResetHomeCoroutine is handed to
                                // x7.x_2.s. Either way the panel switch below still runs, leaving
                                // only step three visible.
                                try {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(addDeviceDialogFragment.getString(2131951743));
                                    sb2.append(':');
                                    ClientViewModel clientViewModel2 = addDeviceDialogFragment.viewModel;
                                    if (clientViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    UsbPermissionManager usbPermissionManager2 = clientViewModel2.currentSession;
                                    stepThreeTitle.setText(sb2.append(usbPermissionManager2 != null ? usbPermissionManager2.getSerialNumber() : null).toString());
                                } catch (Exception e2) {
                                    Logger2.log$default(addDeviceDialogFragment.logger, "showStep3 exception", e2, 4);
                                    x7.x_2.s(androidx.lifecycle.Y_2.e(addDeviceDialogFragment), null, null, new ResetHomeCoroutine(addDeviceDialogFragment, null), 3);
                                }
                            }
                            ((ConstraintLayout) ((ButtonRowBinding) addDeviceBinding.stepOne).root).setVisibility(View.GONE);
                            ((ConstraintLayout) ((ButtonRowBinding) addDeviceBinding.stepTwo).root).setVisibility(View.GONE);
                            ((ConstraintLayout) usbMassStorageConnection.device).setVisibility(View.VISIBLE);
                            ((ConstraintLayout) ((MainBinding) addDeviceBinding.stepFour).root).setVisibility(View.GONE);
                            return;
                        }
                        // Step four hides the other three step containers and shows only its own;
                        // it fills in no fields.
                        if (i == 2) {
                            AddDeviceBinding addDeviceBinding2 = addDeviceDialogFragment.binding;
                            // As with step three, a null binding throws before anything is shown.
                            Intrinsics.checkNotNull(addDeviceBinding2);
                            Logger2.info(addDeviceDialogFragment.logger, "Show Step4");
                            ((ConstraintLayout) ((ButtonRowBinding) addDeviceBinding2.stepOne).root).setVisibility(View.GONE);
                            ((ConstraintLayout) ((ButtonRowBinding) addDeviceBinding2.stepTwo).root).setVisibility(View.GONE);
                            ((ConstraintLayout) ((UsbMassStorageConnection) addDeviceBinding2.stepThree).device).setVisibility(View.GONE);
                            ((ConstraintLayout) ((MainBinding) addDeviceBinding2.stepFour).root).setVisibility(View.VISIBLE);
                            return;
                        }
                        // Positions above 2 leave every panel as it was.
                        return;
                    }
                    addDeviceDialogFragment.updateStepVisibility();
                    return;
                }
                return;
            case 1:
                // Tab 0 opens the documentation index, the other tab the FAQ page
                if (tab != null) {
                    int position = tab.b;
                    DocsFragment docsFragment = (DocsFragment) this.target;
                    String str;
                    // Position 0 decides the language by whether string resource 2131951827
                    // contains "zh", while other positions use the default Locale's language, so
                    // the two can disagree.
                    if (position == 0) {
                        String string = docsFragment.getString(2131951827);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Only the zh test chooses between the two index addresses; any other text
                        // gives the English one.
                        str = StringsKt.contains(string, "zh", false) ? "https://docs.product.example/index" : "https://docs.product.example/en/index";
                    } else {
                        // O() is called before the FAQ address is chosen; position 0 skips it.
                        docsFragment.O();
                        String language = Locale.getDefault().getLanguage();
                        Intrinsics.checkNotNull(language);
                        String str2;
                        // Any language code that contains zh maps to zh and everything else maps
                        // to en; the equals check below then picks the matching FAQ address.
                        if (StringsKt.contains(language, "zh", false)) {
                            str2 = "zh";
                        } else {
                            str2 = "en";
                        }
                        if (str2.equals("zh")) {
                            str = "https://docs.product.example/faqs/category/%E5%B8%B8%E8%A7%81%E9%97%AE%E9%A2%98%E7%AD%94%E7%96%91/";
                        } else {
                            str = "https://docs.product.example/en/faqs/category/%E5%B8%B8%E8%A7%81%E9%97%AE%E9%A2%98%E7%AD%94%E7%96%91/";
                        }
                    }
                    docsFragment.loadUrl(str);
                    return;
                }
                return;
            default:
                // Moves the pager to the tab's position with smooth scrolling, keeping the
                // ViewPager2 in step with the tab row.
                i = tab.b;
                ((ViewPager2) this.target).setCurrentItem(i, true);
                return;
        }
    }
}
