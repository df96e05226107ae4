/*
 * Resume frame for ApiClient.readLong: on resumption it stores the result, sets the sign bit of
 * label and calls readLong again with itself.
 */
package app.elvilio;

import app.transport.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation3 extends ContinuationImpl {
    public byte[] payload;
    public Object result;
    public int label;
    public final ApiClient reader;

    public ReadContinuation3(ApiClient reader, Continuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.reader.readLong(this);
    }
}
