// Play services' RegistrationMethods (register / unregister remote calls) under the name the code
// calls: c = the register call, d = the unregister call.
package A7;

public final class Z {
    public Object c;
    public Object d;

    public Z(Object register, Object unregister) {
        this.c = register;
        this.d = unregister;
    }
}
