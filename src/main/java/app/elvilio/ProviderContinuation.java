/*
 * Serves as the resumption frame for AdbProxyClient.openSocket. On resume it records the value,
 * sets label's sign bit and re-enters openSocket with itself.
 */
package app.elvilio;

import app.continuations.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
    public final AdbProxyClient owner;
    public Object result;
    public int label;
    public ProviderContinuation(AdbProxyClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openSocket(this);
    }
}
