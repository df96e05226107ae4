/*
 * Shows a permissions screen. inflateRootView checks every required child view, builds the binding
 * and returns the root, and onCreate then attaches indexed click listeners. Each onResume reads
 * the grant state for camera, foreground and background location, audio and battery optimization
 * back into the switches. Requests go through requestPermissionsWithRationale, which either shows
 * an explanatory dialog or passes the array straight to the launcher field. The permission arrays
 * live in the companion object.
 */
package com.fennetix.elvilio.client.app.ui

import app.task.PermissionsCompanion
import app.task.DeviceServiceHolder
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennetix.elvilio.client.R
import dialogs.DialogButtonHandler
import f.e_2
import f.a
import g.d_2
import g.f_2
import app.anr.InsetsPadder
import app.ui3.SettingsBinding as RkPermissionsBinding
import n2.l_2
import app.task.BaseActivity
import app.task.PermissionRequestListener
import app.task.PermissionResultCallback
import app.task.PermissionsClickListener
import R.z_2
import androidx.viewbinding.ViewBindings

class PermissionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainView = findViewById<View>(R.id.main)
        z_2.l(mainView, InsetsPadder(17))

        // All six views get the same listener class, told apart only by the index 0 to 5. binding
        // must already be assigned by inflateRootView here, or the lateinit read throws.
        binding.icon.setOnClickListener(PermissionsClickListener(this, 0))
        binding.rowOne.setOnClickListener(PermissionsClickListener(this, 1))
        binding.rowThree.setOnClickListener(PermissionsClickListener(this, 2))
        binding.rowFour.setOnClickListener(PermissionsClickListener(this, 3))
        binding.conBglocation.setOnClickListener(PermissionsClickListener(this, 4))
        binding.rowFive.setOnClickListener(PermissionsClickListener(this, 5))
    }

    /**
     * Assigned only in inflateRootView, after every lookup has succeeded. It holds the root, the
     * five rows, the icon and the five switches.
     */
    lateinit var binding: RkPermissionsBinding

    override fun inflateRootView(): ConstraintLayout {
        val view = layoutInflater.inflate(2131492903, null, false)
        var missingId = 2131296441
        // Each missing required view leaves the block with its id in missingId.
        run lookup@{
            val rowOne = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296442
            val conBglocation = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296444
            val rowThree = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296472
            val rowFour = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296474
            val rowFive = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296493
            // A lookup whose result is discarded only makes that view required; nothing from it
            // goes into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296650
            val icon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131296677
            val switchOne = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@lookup
            missingId = 2131296678
            val switchTwo = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@lookup
            missingId = 2131296679
            val switchThree = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@lookup
            missingId = 2131296680
            val switchFour = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@lookup
            missingId = 2131296681
            val switchFive = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@lookup
            val root = view as ConstraintLayout
            missingId = 2131297079
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297080
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131297081
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297082
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131297083
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297084
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131297099
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297100
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131297101
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297102
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131297119
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            binding = RkPermissionsBinding(
                root, rowOne, conBglocation, rowThree, rowFour, rowFive, icon,
                switchOne, switchTwo, switchThree, switchFour, switchFive
            )
            return root
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id left in
        // missingId into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This runs on every resume, so grants changed in system dialogs or settings show in the
     * switches when the user returns.
     */
    override fun onResume() {
        super.onResume()
        binding.switchThree.isChecked = hasPermissions(cameraPermissions)
        binding.switchFour.isChecked = hasPermissions(locationPermissions)
        // The background-location row is shown only while both foreground location permissions are
        // granted. Otherwise it is GONE and takes no space.
        binding.conBglocation.visibility =
            if (hasPermissions(locationPermissions)) View.VISIBLE else View.GONE
        binding.switchTwo.isChecked = hasPermissions(backgroundLocationPermissions)
        binding.switchFive.isChecked = hasPermissions(audioPermissions)
        binding.switchOne.isChecked = isBatteryOptimizationIgnored()
    }

    /**
     * The two launchers differ only in the PermissionResultCallback index (0 or 1) and the second
     * argument to j. requestPermissionsWithRationale uses the first one.
     */
    @JvmField
    val requestPermissionLauncher = j(PermissionResultCallback(this, 0), d_2()) as e_2
    @JvmField
    val requestMultiplePermissionsLauncher = j(PermissionResultCallback(this, 1), f_2()) as e_2

    /**
     * Returns true only when l_2.l gives PERMISSION_GRANTED for every entry. An empty array
     * returns true, because all() holds when there are no elements.
     */
    fun hasPermissions(permissions: Array<String>): Boolean =
        permissions.all { l_2.l(this, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * locationPermissions has two entries, so its switch is on only when fine and coarse location
     * are both granted.
     */
    companion object : PermissionsCompanion, DeviceServiceHolder {
        @JvmField val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
        @JvmField val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        @JvmField val backgroundLocationPermissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        @JvmField val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Returns early when shouldShowRequestPermissionRationale is true for CAMERA, so the dialog
     * appears only when no rationale is due. The positive button carries the idappsettings label
     * and a DialogButtonHandler(1, this); the cancel button has no handler.
     */
    fun showCameraRationaleDialog(dialogTitle: String, dialogBody: String) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) return
        val builder = B2.e_2(this)
        val params = builder.j as i.b_2
        params.d = dialogTitle
        params.f = dialogBody
        params.g = getString(R.string.idappsettings)
        params.h = DialogButtonHandler(1, this)
        params.i = getString(R.string.idcancel)
        params.j = null
        builder.b().show()
    }

    /**
     * Does nothing when all permissions are already granted, which also returns before
     * permissions[0] is read for an empty array. Only the first entry decides whether a rationale
     * is due; for locationPermissions that is fine location. If a rationale is due, the dialog's
     * positive button wraps a PermissionRequestListener holding the array.
     */
    fun requestPermissionsWithRationale(
        dialogTitle: String,
        dialogBody: String,
        permissions: Array<String>
    ) {
        if (hasPermissions(permissions)) return
        if (shouldShowRequestPermissionRationale(permissions[0])) {
            val requestListener = PermissionRequestListener(this, permissions)
            val builder = B2.e_2(this)
            val params = builder.j as i.b_2
            params.d = dialogTitle
            params.f = dialogBody
            params.g = getString(R.string.ix)
            params.h = DialogButtonHandler(2, requestListener)
            params.i = getString(R.string.idcancel)
            params.j = null
            builder.b().show()
        } else {
            requestPermissionLauncher.a(permissions)
        }
    }

    /**
     * Asks PowerManager about this package; the result sets switchOne in onResume.
     */
    fun isBatteryOptimizationIgnored(): Boolean {
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(packageName)
    }
}
