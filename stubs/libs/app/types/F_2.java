// kotlin-reflect's StarProjectionForAbsentTypeParameter(builtIns) under the name the code calls.
package app.types;

public final class F_2 implements Y_2 {
    public final q6.j a;

    public F_2(q6.j builtIns) {
        this.a = builtIns;
    }

    /** The real projection's type is builtIns.nullableAnyType, which the stand-in builtIns does not carry. */
    @Override
    public i7.x_2 b() {
        throw new UnsupportedOperationException("StarProjectionForAbsentTypeParameter.getType of kotlin-reflect's internals is not served");
    }
}
