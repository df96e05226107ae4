// kotlin.jvm.functions.Function2 under the package the code calls.
package e6;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
