/*
 * Suspended state for the activity's updateMainPage call. When the call resumes, invokeSuspend
 * passes this same object back into updateMainPage so it can go on from where it stopped.
 */
package app.ui2;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityCoroutine extends ContinuationImpl {
    public ClientAppMainActivity savedActivity;
    public StringBuilder builder;
    public int label;
    public String text;
    public int savedInt;
    public Object result;
    public final ClientAppMainActivity this$0;

    public ActivityCoroutine(ClientAppMainActivity clientAppMainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clientAppMainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this state as resuming, so updateMainPage knows the
        // continuation it receives is its own saved state and not a new caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMainPage(this);
    }
}
