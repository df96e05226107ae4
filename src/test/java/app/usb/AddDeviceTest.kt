package app.usb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.usb.UsbManager
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import androidx.cardview.widget.CardView
import app.auth.AuthMode
import app.device.AddDeviceDialogFragment
import app.task.LoadingPopupManager
import app.ui3.AddDeviceBinding
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.qrcode.CaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.AuthDevice
import standin.DeviceStandIn

/** A phone the device does not know adds it in the add-device dialog (opened from the add icon or the attach intent), by password or by a scanned key. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val viewModel get() = app.viewModel
    private lateinit var main: ClientAppMainActivity
    private lateinit var dialog: AddDeviceDialogFragment

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /**
     * The app on its DEVICES tab, then SN-A plugged in, listed in [mode]: the add icon (or, with
     * [byAttach], the system's attach intent) scans under the loading popup, which opens the
     * add-device dialog.
     */
    private fun openDialog(mode: AuthMode, byAttach: Boolean = false): Pair<AuthDevice, AddDeviceBinding> {
        val screen = AppStarts.openTabs()
        main = screen.get()
        val device = AuthDevice(DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-A", true))
        device.mode = mode
        // The screen's device watch (once a second) takes the new device up.
        assertTrue(await { viewModel.currentSession?.device?.device == device.device.device() && !viewModel.isReady })
        if (byAttach) screen.pause().newIntent(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).resume()
        else main.binding.actionView.performClick()
        assertTrue(await { main.supportFragmentManager.findFragmentByTag("AddDeviceDialog")?.view != null })
        assertFalse(LoadingPopupManager.getInstance().isShowing())
        dialog = main.supportFragmentManager.findFragmentByTag("AddDeviceDialog") as AddDeviceDialogFragment
        return device to dialog.binding!!
    }

    /** Names the device on the last step: it is then saved under that name, with this phone's credential. */
    private fun nameAndSave(steps: AddDeviceBinding) {
        assertTrue(await { steps.tabLayout.selectedTabPosition == 2 })
        steps.page4.editText.setText("Desk")
        steps.page4.confirmButton.performClick()
        assertTrue(await { viewModel.devices.value.any { it.serialNumber == "SN-A" && it.usbName.value == "Desk" } })
        assertTrue(File(app.filesDir, "auth/SN-A.host").isFile)
    }

    /** The dialog's QR button, then [image] picked from the gallery in the scanner: what the scanner answers, handed back to the dialog. */
    private fun scan(steps: AddDeviceBinding, image: Bitmap?): Pair<Int, Intent?> {
        steps.page3.nextButton.performClick()
        val scanRequest = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, scanRequest.component!!.className)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, scanRequest).setup().get()
        scanner.findViewById<CardView>(R.id.card_help).performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val file = File(app.cacheDir, "picked.png")
        // No image: a picked file that is not one.
        file.outputStream().use { if (image == null) it.write("not an image".toByteArray()) else image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(scanner.isFinishing)
        val answer = shadowOf(scanner).resultCode to shadowOf(scanner).resultIntent
        shadowOf(main).receiveResult(scanRequest, answer.first, answer.second)
        AppStarts.idle()
        return answer
    }

    private fun qrImage(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun newDeviceIsAddedByItsPasswordNamedAndSaved() {
        val (device, steps) = openDialog(AuthMode.NEW)
        device.secret = "open sesame"
        // A NEW device is offered by password alone.
        assertEquals(View.VISIBLE, steps.page2.rightButton.visibility)
        assertEquals(View.GONE, steps.page2.leftButton.visibility)
        steps.page2.rightButton.performClick()
        assertTrue(await { steps.tabLayout.selectedTabPosition == 1 })
        // The chosen step shows in place of step 2.
        assertEquals(View.VISIBLE, steps.page3.hintRow.visibility)
        assertEquals(View.GONE, steps.page2.rowLayout.visibility)
        // The password is typed masked.
        assertTrue(steps.page3.codeEdit.transformationMethod is PasswordTransformationMethod)
        steps.page3.codeEdit.setText("open sesame?")
        steps.page3.submitButton.performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == dialog.getString(R.string.device_password_verification_failed) })
        assertEquals(1, steps.tabLayout.selectedTabPosition)
        steps.page3.codeEdit.setText("open sesame")
        steps.page3.submitButton.performClick()
        nameAndSave(steps)
        // The device is bound to this phone now, and asks for its lock.
        assertEquals(AuthMode.BIND, device.mode)
        assertTrue(await { viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.ENTER_PIN })
    }

    @Test
    fun recoveryKeyScannedFromAQrCodeAddsThePhone() {
        val (device, steps) = openDialog(AuthMode.BIND)
        device.recoveryKey = "KEY-42"
        steps.page2.leftButton.performClick()
        // The code holds the key in Base64; the scanner answers it as hex.
        val (code, answer) = scan(steps, qrImage(Base64.encodeToString("KEY-42".toByteArray(), Base64.NO_WRAP)))
        assertEquals(Activity.RESULT_FIRST_USER, code)
        assertEquals("4b45592d3432", answer!!.getStringExtra("SCAN_RESULT"))
        assertTrue(await { steps.page3.codeEdit.text.toString() == "4b45592d3432" })
        steps.page3.submitButton.performClick()
        nameAndSave(steps)
    }

    @Test
    fun imageWithNoCodeReturnsNothing() {
        // Plugged in while the screen is up: the system's attach intent opens the dialog too.
        val (_, steps) = openDialog(AuthMode.BIND, byAttach = true)
        steps.page2.leftButton.performClick()
        val blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val (code, answer) = scan(steps, blank)
        assertEquals(Activity.RESULT_OK, code)
        assertNull(answer)
        assertEquals("", steps.page3.codeEdit.text.toString())
        assertEquals(1, steps.tabLayout.selectedTabPosition)
        // A picked file that is no image answers the same.
        assertEquals(Activity.RESULT_OK to null, scan(steps, null))
    }
}
