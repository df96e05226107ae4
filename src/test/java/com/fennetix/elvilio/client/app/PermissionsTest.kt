package com.fennetix.elvilio.client.app

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.PermissionsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The permissions screen: rows request their permissions or open settings, switches show what is granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private fun open() = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()

    /** Clicks [row], checks it asked for [permissions] and answers the system's request screen with [granted]. */
    private fun answer(activity: PermissionsActivity, row: View, permissions: Array<String>, granted: Boolean) {
        row.performClick()
        assertArrayEquals(permissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        if (granted) shadowOf(app).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
        idle()
    }

    @Test
    fun eachRowRequestsItsPermissionAndItsSwitchShowsTheAnswer() {
        val activity = open()
        val b = activity.binding
        assertFalse(listOf(b.switchOne, b.switchTwo, b.switchThree, b.switchFour, b.switchFive).any { it.isChecked })
        assertEquals(View.GONE, b.conBglocation.visibility)

        answer(activity, b.rowThree, PermissionsActivity.cameraPermissions, true)
        answer(activity, b.rowFour, PermissionsActivity.locationPermissions, true)
        answer(activity, b.conBglocation, PermissionsActivity.backgroundLocationPermissions, true)
        answer(activity, b.rowFive, PermissionsActivity.audioPermissions, true)
        assertEquals(listOf(true, true, true, true), listOf(b.switchTwo, b.switchThree, b.switchFour, b.switchFive).map { it.isChecked })

        b.rowOne.performClick()
        val battery = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.intent.action)
        assertEquals("package:" + app.packageName, battery.intent.dataString)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(activity).receiveResult(battery.intent, Activity.RESULT_OK, null)
        idle(1000)
        assertTrue(b.switchOne.isChecked)

        val resumed = open().binding
        assertTrue(listOf(resumed.switchOne, resumed.switchTwo, resumed.switchThree, resumed.switchFour, resumed.switchFive).all { it.isChecked })
        assertEquals(View.VISIBLE, resumed.conBglocation.visibility)
    }

    @Test
    fun aRefusedPermissionOffersTheAppSettings() {
        val activity = open()
        answer(activity, activity.binding.rowThree, PermissionsActivity.cameraPermissions, false)
        assertFalse(activity.binding.switchThree.isChecked)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
