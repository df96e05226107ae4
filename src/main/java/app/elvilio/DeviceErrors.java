/*
 * Exposes the platform's ENODEV error number as a constant for comparing against errno values.
 */
package app.elvilio;

import android.system.OsConstants;

public abstract class DeviceErrors {
   public static final int noDeviceError = OsConstants.ENODEV;
}
