/*
 * Contract for AutoCloseable objects that also expose a long through nativeHandle().
 */
package app.elvilio;

public interface NativeHandle extends AutoCloseable {

    long nativeHandle();
}
