package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment

/**
 * Result of the QR scan started from the restore key screen (kind 6): CaptureActivity answers
 * RESULT_FIRST_USER with the key (hex) in "SCAN_RESULT", which goes into the key field.
 */
class ResultCallback(private val kind: Int, private val fragment: RestoreEnterKeyFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_FIRST_USER) {
            val key = result.data?.getStringExtra("SCAN_RESULT") ?: return
            (fragment.binding.keyInput as AppCompatEditText).setText(key)
        }
    }
}
