// retrofit2.Response (okhttp3 raw response and body) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.net;

public final class ApiResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public ApiResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
