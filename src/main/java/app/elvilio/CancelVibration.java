package app.elvilio;

/**
 * Declares no members of its own; all behaviour comes from VibrationRequest.
 */
public final class CancelVibration extends VibrationRequest {
}
