/*
 * Kotlin continuation for ApiClient.readBytes: it keeps a byte array in L$0 between suspensions.
 * When resumed, it stores the result, flags state and calls readBytes again, passing itself.
 */
package app.elvilio;

import app.transport.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteReadContinuation extends ContinuationImpl {
    public byte[] L$0;
    public Object result;
    public int state;

    public final ApiClient this$0;

    public ByteReadContinuation(ApiClient $this, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only bit 31, so a state of 2 becomes -2147483646 while
        // the low bits keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.readBytes(this);
    }
}
