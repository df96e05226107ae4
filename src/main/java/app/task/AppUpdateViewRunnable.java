/*
 * Applies one UI change to the update screen, chosen by mode; the callers in this package post it
 * with runOnUiThread. Mode 0 shows the download progress area in place of the action button. Mode
 * 1 fills in version, date and release notes from the activity's installer. Mode 2 restores the
 * button with a failure toast, and any other mode shows a toast saying no APK file was found. Each
 * branch that touches views reads activity.binding and throws UninitializedPropertyAccessException
 * while it is still null.
 */
package app.task;

import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui3.AddDeviceBinding;
import app.update.ApkInfo;

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class AppUpdateViewRunnable implements Runnable {
    /**
     * 0 shows progress, 1 shows release details, 2 shows failure and any other value gives the
     * not-found toast; AppUpdateExtractCoroutine posts 3 for that last case.
     */
    public final int mode;
    public final AppUpdateActivity activity;

    public AppUpdateViewRunnable(AppUpdateActivity appUpdateActivity, int mode) {
        this.mode = mode;
        this.activity = appUpdateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                AppUpdateActivity activity = this.activity;
                AddDeviceBinding addDeviceBinding = activity.binding;
                if (addDeviceBinding != null) {
                    ((ConstraintLayout) addDeviceBinding.downloadLayout).setVisibility(View.VISIBLE);
                    // INVISIBLE hides the button but keeps its space in the layout.
                    AddDeviceBinding addDeviceBinding2 = activity.binding;
                    if (addDeviceBinding2 != null) {
                        ((AppCompatButton) addDeviceBinding2.actionButton).setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        // The throw null after this call is never reached, because the call
                        // already throws.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                AppUpdateActivity activity = this.activity;
                ApkInfo apkInfo = activity.installer;
                // Nothing changes until the installer has an apkPath; with a null installer or
                // path, the views keep their previous text.
                if ((apkInfo != null ? apkInfo.apkPath : null) != null) {
                    AddDeviceBinding addDeviceBinding3 = activity.binding;
                    if (addDeviceBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null versionName clears the title.
                    String versionName = apkInfo != null ? apkInfo.versionName : null;
                    ((AppCompatTextView) addDeviceBinding3.titleText).setText(versionName);
                    AddDeviceBinding addDeviceBinding4 = activity.binding;
                    if (addDeviceBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ApkInfo apkInfo2 = activity.installer;
                    String formattedDate;
                    if (apkInfo2 != null) {
                        // The timestamp is in seconds
                        Date date = new Date(apkInfo2.timestamp * 1000L);
                        // Example: a timestamp of 60 becomes 60000 ms and is then formatted as
                        // year-month-day in the device's default locale. The multiply is done in
                        // long, so large second counts do not overflow int.
                        formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                        if (formattedDate == null) {
                            formattedDate = "";
                        }
                    } else {
                        formattedDate = "";
                    }
                    ((AppCompatTextView) addDeviceBinding4.dateText).setText(formattedDate);
                    ApkInfo apkInfo3 = activity.installer;
                    // Release notes are parsed as HTML, so their tags become styled text; when the
                    // notes are null, the description keeps its earlier text.
                    if ((apkInfo3 != null ? apkInfo3.releaseNotes : null) != null) {
                        Spanned fromHtml = Html.fromHtml(apkInfo3 != null ? apkInfo3.releaseNotes : null);
                        AddDeviceBinding addDeviceBinding5 = activity.binding;
                        if (addDeviceBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) addDeviceBinding5.descriptionText).setText(fromHtml);
                    }
                }
                return;
            }
            case 2: {
                AppUpdateActivity activity = this.activity;
                AddDeviceBinding addDeviceBinding6 = activity.binding;
                // This is the reverse of mode 0: the action button returns and the progress area
                // hides, then a short toast reports that getting the download failed.
                if (addDeviceBinding6 != null) {
                    ((AppCompatButton) addDeviceBinding6.actionButton).setVisibility(View.VISIBLE);
                    AddDeviceBinding addDeviceBinding7 = activity.binding;
                    if (addDeviceBinding7 != null) {
                        ((ConstraintLayout) addDeviceBinding7.downloadLayout).setVisibility(View.INVISIBLE);
                        Toast.makeText(activity, "下载文件获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default:
                // Reached for mode 3 and any other value not listed; it only shows a toast and
                // needs no binding.
                Toast.makeText(this.activity, "未找到APK文件", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
