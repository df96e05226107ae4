package app.elvilio;

/**
 * A request the device sends to the vibration server: StartVibrationMessage (type 0),
 * CancelVibration (type 1) or PerformEffect (type 2).
 */
public abstract class VibrationRequest {

    /** ContextCompat.checkSelfPermission under the name the services call. */
    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
