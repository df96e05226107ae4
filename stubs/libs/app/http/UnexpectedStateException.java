// retrofit2.HttpException under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.http;

public final class UnexpectedStateException extends RuntimeException {
    public final app.net.ApiResponse response;

    public UnexpectedStateException(app.net.ApiResponse response) {
        super("HTTP " + (response.raw != null ? response.raw.code() : 0));
        this.response = response;
    }
}
