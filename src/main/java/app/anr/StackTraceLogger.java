package app.anr;

import a5.r_2;

/**
 * Turns a stack trace into a single attribute value.
 */
public final class StackTraceLogger implements a5.a {
    @Override
    public final void a(r_2 builder, Object request) {
    }

    // Stores the stack trace, one frame per line, as an attribute.
    @Override
    public final void b(g4.d_2 attributes, Object request) {
        StringBuilder sb = new StringBuilder();
        // request must be a StackTraceElement[]. Every frame, the last one included, ends with a
        // newline, and an empty array gives an empty string.
        for (StackTraceElement stackTraceElement : (StackTraceElement[]) request) {
            sb.append(stackTraceElement);
            sb.append("\n");
        }
        attributes.b(N5.a.b, sb.toString());
    }
}
