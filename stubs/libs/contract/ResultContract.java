// androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult under the name
// the code calls; the result is handed on as an activityresult.ActivityOutcome.
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import activityresult.ActivityOutcome;

public final class ResultContract extends ActivityResultContract<Intent, Object> {
    private final ActivityResultContracts.StartActivityForResult real =
            new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return real.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityOutcome(real.parseResult(resultCode, intent));
    }
}
