// opentelemetry-contrib disk-buffering's TemporaryFileProvider under the name TaggedHolder implements (library not served).
package app.qr.parse;

import java.io.File;

public interface TempFileProvider {
    File createTempFile(String prefix);
}
