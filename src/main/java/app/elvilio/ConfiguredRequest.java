/*
 * Immutable PendingRequest that carries an ApiClient, a ResponsePacket, a CodecFactory and a
 * Scheduler, all set once in the constructor and read through public final fields.
 */
package app.elvilio;

import app.codec.CodecFactory;
import app.sched.Scheduler;
import app.transport.ApiClient;

public final class ConfiguredRequest extends PendingRequest {
    public final ApiClient apiClient;
    public final ResponsePacket responsePacket;
    public final CodecFactory codecFactory;
    public final Scheduler scheduler;

    /**
     * No null checks are made: each argument, null included, is stored exactly as passed.
     */
    public ConfiguredRequest(ApiClient apiClient, ResponsePacket responsePacket, CodecFactory codecFactory, Scheduler scheduler) {
        this.apiClient = apiClient;
        this.responsePacket = responsePacket;
        this.codecFactory = codecFactory;
        this.scheduler = scheduler;
    }
}
