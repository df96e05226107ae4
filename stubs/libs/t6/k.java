// kotlin-reflect's DeclarationDescriptor (kotlin.reflect.jvm.internal.impl.descriptors) under the name the code
// calls: a type stand-in for the merged TypeDeserializer role of app.usb2.UsbMassStorageConnection (kind 9).
package t6;

public interface k {
}
