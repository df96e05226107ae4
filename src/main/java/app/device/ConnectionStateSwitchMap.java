/*
 * Filled once when the class loads and then only read.
 */
package app.device;

import app.usb.ConnectionState;

// Ordinal table used by switches over ConnectionState.
public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$app$usb$ConnectionState;

    static {
        int[] table = new int[ConnectionState.values().length];
        try {
            ConnectionState state = ConnectionState.NONE;
            // Only NONE's slot at index 0 gets case 1. Every other slot stays 0 and lands in a
            // switch's default branch.
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$usb$ConnectionState = table;
    }
}
