// androidx.activity.result.ActivityResultCallback under the name the code calls; it receives the
// result of contract.ResultContract (an activityresult.ActivityOutcome).
package activityresult;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<Object> {
}
