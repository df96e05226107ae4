package app.elvilio;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import java.util.List;
import java.util.concurrent.Executor;

/** Builds the camera session configuration (API 28 and later) for SessionStateCallback. */
public final class SessionConfigurationFactory {
    private SessionConfigurationFactory() {
    }

    /** Kept from the compiled API-level guard; it does nothing. */
    public static void noop() {
    }

    /** A regular (non-high-speed) session over [outputs] whose callbacks run on [executor]. */
    public static SessionConfiguration create(List<OutputConfiguration> outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs, executor, callback);
    }
}
