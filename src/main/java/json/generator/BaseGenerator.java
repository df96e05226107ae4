/*
 * Abstract base for Jackson JSON generators that write to a Writer. It holds the feature bitmask,
 * a root write context and a closed flag. The constructor derives two settings from the bitmask.
 * It gives the root context a duplicate-field detector only when STRICT_DUPLICATE_DETECTION is
 * set, and it caches whether WRITE_NUMBERS_AS_STRINGS is on.
 */
package json.generator;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.json.DupDetector;
import com.fasterxml.jackson.core.json.JsonWriteContext;

import java.io.IOException;
import java.io.Writer;

public abstract class BaseGenerator extends JsonGenerator
{
    static
    {
        // Reads the feature masks; the values are not kept
        int writeNumbersAsStringsMask = JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.getMask();
        int escapeNonAsciiMask = JsonGenerator.Feature.ESCAPE_NON_ASCII.getMask();
        int strictDuplicateDetectionMask = JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    public final Writer writer;
    public JsonWriteContext writeContext;
    public boolean closed;

    /**
     * Final and set once in the constructor, so isEnabled and isEnabledWriteNumberAsString always
     * agree with the bits passed in.
     */
    public final int features;

    /* True when numbers are written as strings */
    public final boolean isEnabledWriteNumberAsString;

    public BaseGenerator(int features, Writer w)
    {
        this.features = features;
        this.writer = w;

        this.writeContext = JsonWriteContext.createRootContext(
                JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features) ? DupDetector.rootDetector(this) : null
        );

        this.isEnabledWriteNumberAsString = JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(features);
    }

    public final boolean isEnabled(JsonGenerator.Feature f) {
        // Tests the feature's bit against the stored mask, so the answer depends on nothing but
        // the constructor argument.
        return (features & f.getMask()) != 0;
    }

    @Override
    public void close() throws IOException {
        // Closing twice closes the writer only once. If writer.close() throws, closed stays false
        // and a later close tries again.
        if (!closed)
        {
            writer.close();
            closed = true;
        }
    }
}
