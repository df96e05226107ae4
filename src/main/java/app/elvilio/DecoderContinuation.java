/*
 * Resume frame for VideoDecoder.receiveLoop: on resumption it stores the result, sets the sign bit
 * of label and calls receiveLoop again with itself.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecoderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoDecoder decoder;

    public DecoderContinuation(VideoDecoder decoder, Continuation completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return decoder.receiveLoop(decoder, this);
    }
}
