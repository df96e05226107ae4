// An unidentified library task under the name the code calls (its runnable calls c()).
package o0;

public abstract class W_2 {
    /** The callback a posted runnable hands (index, value) on to (app.elvilio.InputBufferFeeder). */
    public t0.b_2 c;

    public abstract void c();
}
