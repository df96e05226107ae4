/*
 * Wraps a journeyapps CaptureManager around the DecoratedBarcodeView and forwards each lifecycle
 * event to it, which the manager needs in order to start and release the camera. Two cards start
 * other actions through ViewClickHandler; one of them receives an activity-result launcher
 * registered during onCreate. handleScanResult hex-encodes the Base64 bytes of a scanned text. It
 * then finishes either with RESULT_OK and no data, or with RESULT_FIRST_USER and the hex under
 * SCAN_RESULT.
 */
package com.fennetix.elvilio.client.app.qrcode

import app.actions.CaptureActivityCompanion
import android.app.Activity
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.fennetix.elvilio.client.app.R
import contract.ResultContract
import app.actions.QrScanResultHandler
import app.actions.ViewClickHandler

/**
 * Opens the camera to scan a QR code and returns its Base64 content, converted to hex,
 * to the caller.
 */
class CaptureActivity : AppCompatActivity() {
    lateinit var capture: CaptureManager
    lateinit var barcodeScannerView: DecoratedBarcodeView
    @JvmField var resultHandled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        Log.d(TAG, "onCreate: ")
        barcodeScannerView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
        capture = CaptureManager(this, barcodeScannerView)
        // This reads scan options from the launching intent and restores the manager's state after
        // recreation.
        capture.initializeFromIntent(intent, savedInstanceState)

        // registerForActivityResult must be called before the activity reaches the started state,
        // which is why it sits in onCreate.
        val launcher = registerForActivityResult(ResultContract(), QrScanResultHandler(this))
        findViewById<CardView>(R.id.card_album).setOnClickListener(ViewClickHandler(0, this))
        findViewById<CardView>(R.id.card_help).setOnClickListener(ViewClickHandler(1, launcher))

        capture.decode()

        val callback = QrScanResultHandler(this)
        barcodeScannerView.decodeSingle(callback)
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onPause() {
        Log.d(TAG, "onPause: ")
        super.onPause()
        capture.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        capture.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState: ")
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    fun handleScanResult(result: String) {
        val base64Decoded = base64ToSeedPhrase(result)

        // An empty string covers both invalid Base64 and input that decodes to no bytes, so both
        // cases finish with RESULT_OK and no data.
        when (base64Decoded) {
            "" -> setResult(Activity.RESULT_OK)
            else -> {
                intent.putExtra("SCAN_RESULT", base64Decoded)
                // The activity's own launching intent is reused as the result data, so any extras
                // it arrived with go back to the caller along with SCAN_RESULT.
                setResult(Activity.RESULT_FIRST_USER, intent)
            }
        }

        finish()
    }

    private fun base64ToSeedPhrase(base64Encoded: String): String {
        return try {
            // Each decoded byte is masked to 0..255 and written as two lowercase hex digits. For
            // example, "Cv8=" decodes to bytes 0x0A and 0xFF, which become "0a" (padded from "a")
            // and "ff", giving "0aff".
            val array = Base64.decode(base64Encoded.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                .joinToString("") {
                    ((it.toInt() and 0xFF).let { Integer.toHexString(it) }).let {
                        if (it.length == 1) "0${it}" else it
                    }
                }

            array
        } catch (e: IllegalArgumentException) {
            "" // invalid case
        }
    }

    companion object : CaptureActivityCompanion {
        private const val TAG = "CaptureActivity"
    }
}
