/*
 * Pairs an OkHttp request with its response, plus a byte array that starts null and is set later.
 */
package app.telemetry.http;

import okhttp3.Request;
import okhttp3.Response;

public final class PendingRequest {
    public final Request request;
    public final Response response;
    public byte[] bytes;

    public PendingRequest(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
