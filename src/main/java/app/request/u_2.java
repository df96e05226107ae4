package app.request;

/**
 * Play services' registration pair (register and unregister listener methods) under the name the
 * code calls: a = the register method, b = the unregister method. Both are W0.c_2 in the compiled
 * code (i = the ListenerHolder / RegistrationMethods, j = the remote calls), so this class sits
 * beside its users rather than in stubs/libs.
 */
public final class u_2 {
    public final W0.c_2 a;
    public final W0.c_2 b;

    public u_2(W0.c_2 register, W0.c_2 unregister) {
        this.a = register;
        this.b = unregister;
    }
}
