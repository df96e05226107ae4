// io.opentelemetry.sdk metrics measurement under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.measure;

public interface Measurement {
    long startTime();

    long time();

    Object attributes();

    Object value();
}
