// kotlin.jvm.internal.Ref.ObjectRef (here f6.ObjectRef, which the listeners read) under the name the code calls.
package refs;

public final class PopupHolder extends f6.ObjectRef<Object> {
}
