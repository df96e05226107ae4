// kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code calls.
package app.intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
