// kotlin.jvm.internal.Reflection (its factory) under the name the code calls.
package app.checks;

public final class ReflectionHolder {
    public static final TypeFactory factory = new TypeFactory();

    private ReflectionHolder() {
    }
}
