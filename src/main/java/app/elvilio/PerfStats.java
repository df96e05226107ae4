/*
 * For kind 0, toString builds a twelve-line timing and network report with each line ending in a
 * newline; other kinds fall back to Object.toString.
 */
package app.elvilio;

public final class PerfStats {

    public final int kind;

    public PerfStats(int i) {
        this.kind = i;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Every figure is computed from zero, so 0/1000f gives 0.0 and each line reads
                // like "get timestamp: 0.0us"; the network lines print 0.0 too.
                float ms = ((float) 0L) / 1000.0f;
                return "get timestamp: " + ms + "us\n" +
                       "read command: " + ms + "us\n" +
                       "schedule command: " + ms + "us\n" +
                       "handle command: " + ms + "us\n" +
                       "send response: " + ms + "us\n" +
                       "network sent: " + (((float) 0) / 10000) + "KB/s\n" +
                       "network received: " + (((float) 0) / 10000) + "KB/s\n" +
                       "network bytes in queue: " + (((float) 0) / 1000) + "KB\n" +
                       "schedule vbinder: " + ms + "us\n" +
                       "handle vbinder: " + ms + "us\n" +
                       "queue vbinder: " + ms + "us\n" +
                       "vbinder remote dispatch: " + ms + "us\n";
            default:
                return super.toString();
        }
    }
}
