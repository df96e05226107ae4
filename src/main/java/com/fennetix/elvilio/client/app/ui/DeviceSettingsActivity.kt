/*
 * Builds the device settings screen from activity_device_settings. inflateRootView inflates the
 * layout, requires 27 child views to exist, and keeps four row containers, the back button and the
 * root in a DeviceSettingsBinding. onCreate reads that binding to attach click listeners and the
 * window-insets handler, so it must be set by the time super.onCreate returns. The back button and
 * items 2 to 4 share DeviceSettingsClickListener, which tells them apart by an integer, while
 * item1 gets its own SettingsClickListener. Any missing view stops screen creation with a
 * NullPointerException that names that view.
 */
package com.fennetix.elvilio.client.app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.anr.InsetsPadder
import app.layouts.DeviceSettingsBinding
import app.task.BaseActivity
import app.task.DeviceSettingsClickListener
import app.task.SettingsClickListener
import com.fennetix.elvilio.client.app.R

class DeviceSettingsActivity : BaseActivity() {
    /**
     * Assigned only inside inflateRootView, and only on the path where all 27 lookups succeed;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button gets 0, and items 2, 3 and 4 get 1, 2 and 3, so this one listener class
        // tells the four apart by that number alone.
        binding.backButton.setOnClickListener(
            DeviceSettingsClickListener(this, 0))
        // This is the only listener built without a reference to the activity, so it receives
        // nothing about this screen through its constructor.
        binding.item1.setOnClickListener(SettingsClickListener())
        binding.item2.setOnClickListener(
            DeviceSettingsClickListener(this, 1))
        binding.item3.setOnClickListener(
            DeviceSettingsClickListener(this, 2))
        binding.item4.setOnClickListener(
            DeviceSettingsClickListener(this, 3))
        // Registered last, on the inflated ConstraintLayout itself; 13 is passed to InsetsPadder
        // as it stands.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPadder(13))
    }

    /**
     * Before each lookup, id is moved to the id about to be searched, and each nested branch runs
     * only when the view before it was found. Leaving any branch therefore reaches the throw with
     * id pointing at the first missing view. Only views held in locals reach the binding.
     * bt_un_hide, the mdm, appbar and uninstall containers, and all the image and text views are
     * required to exist but are not kept.
     */
    override fun inflateRootView(): ConstraintLayout? {
        // Inflated with no parent and not attached; the root is handed back by the return below.
        val rootView: View = layoutInflater.inflate(R.layout.activity_device_settings, null, false)
        var id = R.id.bt_un_hide
        // bt_un_hide is checked first; if the layout lacks it, no other view is examined and the
        // message names bt_un_hide.
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.bt_un_hide) != null) {
            id = R.id.btn_board_unit
            // The first of the four kept row containers; they reach the binding in lookup order:
            // board unit, download picture, accessibility setting, screen time.
            val btnBoardUnit = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.btn_board_unit)
            if (btnBoardUnit != null) {
                id = R.id.btn_download_pic
                val btnDownloadPic = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.btn_download_pic)
                if (btnDownloadPic != null) {
                    id = R.id.cl_accessibility_setting
                    val clAccessibilitySetting = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_accessibility_setting)
                    if (clAccessibilitySetting != null) {
                        id = R.id.cl_screen_time
                        val clScreenTime = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_screen_time)
                        if (clScreenTime != null) {
                            id = R.id.cl_mdm_settings
                            // cl_mdm_settings, cl_appbar and cl_uninstall are only presence
                            // checks; a layout missing any of them fails before the back button is
                            // looked up.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_mdm_settings) != null) {
                                id = R.id.cl_appbar
                                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_appbar) != null) {
                                    id = R.id.cl_uninstall
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_uninstall) != null) {
                                        id = R.id.back_button
                                        // Kept and passed to the binding right after the four row
                                        // containers.
                                        val view = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_button)
                                        if (view != null) {
                                            id = R.id.iv_accessibility_setting
                                            // The fourteen lookups from here through
                                            // iv_mdm_settings are all presence checks; none of
                                            // their results is stored.
                                            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_accessibility_setting) != null) {
                                                id = R.id.iv_board_unit
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_board_unit) != null) {
                                                    id = R.id.iv_screen_time
                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_screen_time) != null) {
                                                        id = R.id.iv_un_hide
                                                        if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_un_hide) != null) {
                                                            id = R.id.iv_uninstall
                                                            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_uninstall) != null) {
                                                                id = R.id.ll_mdm_settings
                                                                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ll_mdm_settings) != null) {
                                                                    id = R.id.img_lock
                                                                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.img_lock) != null) {
                                                                        id = R.id.download_pic_text
                                                                        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.download_pic_text) != null) {
                                                                            id = R.id.iv_shop_img_bg
                                                                            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_shop_img_bg) != null) {
                                                                                id = R.id.iv_mdm_settings
                                                                                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_mdm_settings) != null) {
                                                                                    // The cast runs after 19 views have been found and
                                                                                    // before any text view is checked, so a root of
                                                                                    // another class fails with ClassCastException at
                                                                                    // this point.
                                                                                    val linearLayout =
                                                                                        rootView as ConstraintLayout
                                                                                    // Eight text view checks follow, ending with
                                                                                    // tv_uninstall, so a layout missing only
                                                                                    // tv_uninstall gets through 26 lookups before it
                                                                                    // fails.
                                                                                    id = R.id.tv_accessibility_setting
                                                                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_accessibility_setting) != null) {
                                                                                        id = R.id.tv_app_name
                                                                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_app_name) != null) {
                                                                                            id = R.id.tv_board_option
                                                                                            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_board_option) != null) {
                                                                                                id = R.id.tv_download_pic
                                                                                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_download_pic) != null) {
                                                                                                    id = R.id.tv_mdm_pwd
                                                                                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_mdm_pwd) != null) {
                                                                                                        id = R.id.tv_screen_time
                                                                                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_screen_time) != null) {
                                                                                                            id = R.id.tv_appbar
                                                                                                            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_appbar) != null) {
                                                                                                                id =
                                                                                                                    R.id.tv_uninstall
                                                                                                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_uninstall) != null) {
                                                                                                                    // The root fills the first and last argument slots;
                                                                                                                    // between them come the four row containers and then
                                                                                                                    // the back button.
                                                                                                                    binding = DeviceSettingsBinding(
                                                                                                                        linearLayout,
                                                                                                                        btnBoardUnit,
                                                                                                                        btnDownloadPic,
                                                                                                                        clAccessibilitySetting,
                                                                                                                        clScreenTime,
                                                                                                                        view,
                                                                                                                        linearLayout
                                                                                                                    )
                                                                                                                    // This is the only successful exit; every other path
                                                                                                                    // falls through to the throw.
                                                                                                                    return linearLayout
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Take a layout missing cl_screen_time: the four lookups before it succeed, id was last
        // set to R.id.cl_screen_time, and getResourceName turns it into the
        // package:id/cl_screen_time text at the end of the message.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id),
        )
    }
}
