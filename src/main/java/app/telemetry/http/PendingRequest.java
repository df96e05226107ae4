package app.telemetry.http;

import Q7.c0_2;
import Q7.g0_2;

public final class PendingRequest {
    public final c0_2 request;
    public final g0_2 response;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public byte[] bytes;

    public PendingRequest(c0_2 request, g0_2 response) {
        this.request = request;
        this.response = response;
    }
}
