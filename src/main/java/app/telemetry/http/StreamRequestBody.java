/*
 * OkHttp request body that writes a Marshaler's binary form straight into the sink's output
 * stream, reporting the fixed length and media type given at construction.
 */
package app.telemetry.http;

import io.opentelemetry.exporter.internal.marshal.Marshaler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.IOException;

import java.io.OutputStream;

public final class StreamRequestBody extends RequestBody {
    public final Marshaler source;
    public final int length;
    public final MediaType mediaType;

    public StreamRequestBody(Marshaler source, int length, MediaType mediaType) {
        this.source = source;
        this.length = length;
        this.mediaType = mediaType;
    }

    /**
     * This must equal the bytes writeBinaryTo produces, because OkHttp sends it as the
     * Content-Length.
     */
    @Override public long contentLength() {
        return length;
    }

    @Override public MediaType contentType() {
        return mediaType;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        OutputStream outputStream = sink.outputStream();
        source.writeBinaryTo(outputStream);
    }
}
