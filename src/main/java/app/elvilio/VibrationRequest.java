package app.elvilio;

/**
 * A request the device sends to the vibration server: StartVibrationMessage (type 0),
 * CancelVibration (type 1) or PerformEffect (type 2).
 */
public abstract class VibrationRequest {
}
