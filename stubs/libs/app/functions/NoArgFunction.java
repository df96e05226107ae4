// kotlin.jvm.functions.Function0 under the name the code calls.
package app.functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
