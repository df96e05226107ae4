/*
 * Holds one shared FallbackAdapterProvider, created when the class is initialized.
 */
package app.dateformat;

import k6.D_2;

public abstract class FallbackAdapter extends D_2 {
    public static final FallbackAdapterProvider instance = new FallbackAdapterProvider();
}
