package callbacks;

import androidx.activity.result.ActivityResultCallback;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2: hands an activity result to the Function1 that the caller stored in the reference after
 * registering.
 */
public final class PendingResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public PendingResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        ((Function1) ((AtomicReference) this.target).get()).invoke(result);
    }
}
