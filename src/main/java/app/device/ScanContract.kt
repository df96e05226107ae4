package app.device

import android.app.Activity
import android.content.Intent
import com.journeyapps.barcodescanner.ScanIntentResult

/**
 * The add-device dialog's scan contract (zxing's ScanContract) as the app's own CaptureActivity
 * answers: a read code comes back with RESULT_FIRST_USER and the key (hex) in SCAN_RESULT, an image
 * with no code with RESULT_OK and no data. zxing reads contents only under RESULT_OK (and needs
 * the data then), so the two are mapped onto its form: contents is null when no code was read.
 */
class ScanContract : com.journeyapps.barcodescanner.ScanContract() {
    override fun parseResult(resultCode: Int, intent: Intent?): ScanIntentResult =
        super.parseResult(if (resultCode == Activity.RESULT_FIRST_USER) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
}
