/*
 * A BinderSerializer subclass with no members of its own, named as GeoCtrl's serializer.
 */
package app.elvilio;

public final class FirstCallContinuation extends BinderSerializer {
}
