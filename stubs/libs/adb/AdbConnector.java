// A library holder whose static field app.util.ValueSupplier variant 1 reads and drops; which
// library class it is cannot be read from the code, so the field stays null.
package adb;

import support.ButtonRowBinding;

public final class AdbConnector {
    public static ButtonRowBinding binding;

    private AdbConnector() {
    }
}
