// kotlin.jvm.functions.Function1 under the name the code calls.
package app.functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
