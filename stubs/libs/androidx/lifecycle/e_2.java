// androidx.lifecycle.DefaultLifecycleObserver under the name the code calls: j = onStart,
// c = onResume, o = onStop (the callbacks the compiled adapter dispatches).
package androidx.lifecycle;

public interface e_2 {
    void j(u_2 owner);

    void c(u_2 owner);

    void o(u_2 owner);
}
