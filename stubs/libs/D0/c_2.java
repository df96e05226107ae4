// kotlin.NoWhenBranchMatchedException under the name the code throws (kind 0 of an R8-merged
// exception class).
package D0;

public final class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2(int kind) {
        super();
    }
}
