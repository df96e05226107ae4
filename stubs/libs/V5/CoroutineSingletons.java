// kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code calls (see V5.a).
package V5;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
