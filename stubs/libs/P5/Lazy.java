// kotlin.Lazy under the package the code calls.
package P5;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
