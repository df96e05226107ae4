/*
 * Holds the suspended state of ApiClient.sendPacket. On resume it saves the result, sets the top
 * bit of label, and calls sendPacket again with false, null and itself.
 */
package app.elvilio;

import app.transport.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectCheckContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public final ApiClient this$0;
    public int label;
    public Object result;

    public ConnectCheckContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendPacket(false, null, this);
    }
}
