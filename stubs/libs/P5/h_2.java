// kotlin.Lazy under the name the code calls (getValue / value).
package P5;

public interface h_2<T> extends kotlin.Lazy<T> {
}
