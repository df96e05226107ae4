// kotlin.jvm.internal.Ref.ObjectRef under the package the code calls.
package f6;

public class ObjectRef<T> {
    public T element;
}
