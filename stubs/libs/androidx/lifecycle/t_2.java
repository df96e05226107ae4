// The observer object a reflective lifecycle adapter wraps (androidx.lifecycle's
// ReflectiveGenericLifecycleObserver.mWrapped) under the name the code calls.
package androidx.lifecycle;

public interface t_2 {
}
