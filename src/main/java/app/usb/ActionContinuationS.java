/*
 * Holds the paused state of a call to A7.u_2.c. When resumed, s keeps the incoming value in
 * result, flags label and calls c again with this same object.
 */
package app.usb;

public final class ActionContinuationS extends W5.c_2 {
    public Object result;
    public int label;
    public final A7.u_2 source;

    public ActionContinuationS(A7.u_2 source, U5.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.source.c(null, this);
    }
}
