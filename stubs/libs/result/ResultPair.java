// A (value, kind) pair the code builds while mapping a metric (kotlin.Pair-like; the third argument
// is a merged-class tag).
package result;

public final class ResultPair {
    public final Object value;
    public final int kind;
    public final int tag;

    public ResultPair(Object value, int kind, int tag) {
        this.value = value;
        this.kind = kind;
        this.tag = tag;
    }
}
