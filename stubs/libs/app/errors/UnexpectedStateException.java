// kotlin.NoWhenBranchMatchedException under the name TaggedHolder throws (an unexpected state in a when).
package app.errors;

public final class UnexpectedStateException extends kotlin.NoWhenBranchMatchedException {
    public UnexpectedStateException(int unused) {
        super();
    }
}
