/*
 * Holds the state of a NotificationCtrlProxy.setDoNotDisturb call: the proxy, a label and the last
 * result. Its s method stores a result, sets the top bit of label, and calls setDoNotDisturb with
 * false and itself.
 */
package app.notification;

public final class SetDndContinuation extends W5.c_2 {
    public final NotificationCtrlProxy control;
    public int label;
    public Object result;

    public SetDndContinuation(NotificationCtrlProxy control, W5.c_2 continuation) {
        super(continuation);
        this.control = control;
    }

    @Override
    public final Object s(Object result) {
        // Re-enters the suspended call with the delivered result.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.control.setDoNotDisturb(false, this);
    }
}
