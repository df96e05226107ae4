// Stand-in for opentelemetry-android disk buffering's span/log from-disk exporter under the name
// the code calls: a = the FromDiskExporter it delegates to.
package s4;

public class c_2 {
    public final t4.b_2 a;

    public c_2(t4.b_2 a) {
        this.a = a;
    }
}
