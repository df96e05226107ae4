// The type of adb.AdbConnector.binding, read and dropped by app.util.ValueSupplier variant 1; its
// library class cannot be read from the code (no member is used), so an empty stand-in.
package support;

public class ButtonRowBinding {
}
