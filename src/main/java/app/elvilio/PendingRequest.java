package app.elvilio;

/**
 * A request to the device that waits for its reply: the common base of the request records
 * (ServiceBinding, ConfiguredRequest).
 */
public abstract class PendingRequest {
}
