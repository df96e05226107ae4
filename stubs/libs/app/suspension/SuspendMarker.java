// kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code calls (a Java local
// typed with this name cannot hold the library's marker; see V5.a).
package app.suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
