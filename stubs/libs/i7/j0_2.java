// kotlin-reflect's Variance under the name the code calls.
package i7;

public enum j0_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
