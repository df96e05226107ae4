// kotlin.jvm.functions.Function1 under the package the code calls.
package e6;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
