// androidx.activity.result.ActivityResult under the name the code calls: intent = getData().
package activityresult;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityOutcome {
    public final int resultCode;
    public final Intent intent;

    public ActivityOutcome(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.intent = result.getData();
    }
}
