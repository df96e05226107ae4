package app.telemetry.http;

import Q7.L;
import Q7.a0_2;

import e8.k;

import java.io.OutputStream;

public final class StreamRequestBody extends a0_2 {
    public final R4.f_2 source;
    public final int length;
    public final L mediaType;

    public StreamRequestBody(R4.f_2 source, int length, L mediaType) {
        this.source = source;
        this.length = length;
        this.mediaType = mediaType;
    }

    /**
     * Must equal the number of bytes source writes in writeTo, or the declared length and the body
     * disagree.
     */
    @Override public long contentLength() {
        return length;
    }

    @Override public L contentType() {
        return mediaType;
    }

    @Override public void writeTo(k sink) {
        // The source writes straight into the sink's stream.
        OutputStream outputStream = sink.m0();
        source.b(outputStream);
    }
}
