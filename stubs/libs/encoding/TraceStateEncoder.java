// disk-buffering's trace-state encoder under the name the code calls: the W3C form
// "key1=value1,key2=value2".
package encoding;

import tracing.TraceStateData;

public final class TraceStateEncoder {
    private TraceStateEncoder() {
    }

    public static String encode(TraceStateData state) {
        StringBuilder out = new StringBuilder();
        for (String[] entry : state.entries) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(entry[0]).append('=').append(entry[1]);
        }
        return out.toString();
    }
}
