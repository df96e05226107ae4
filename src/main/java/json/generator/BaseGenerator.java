package json.generator;

import common.MainBinding;

import jsoncore.Generator;
import jsoncore.GeneratorFeature;

import jsonio.Writer;

import jsonwrite.WriteContext;

/**
 * Base for generators that write through one Writer; the feature bits are fixed at construction
 * and never change afterwards.
 */
public abstract class BaseGenerator extends Generator
{
    static
    {
        // Reads the feature masks; the values are not kept
        int writeNumbersAsStringsMask = GeneratorFeature.WRITE_NUMBERS_AS_STRINGS.mask;
        int escapeNonAsciiMask = GeneratorFeature.ESCAPE_NON_ASCII.mask;
        int strictDuplicateDetectionMask = GeneratorFeature.STRICT_DUPLICATE_DETECTION.mask;
    }

    public final Writer writer;
    public WriteContext writeContext;
    public boolean closed;

    public final int features;

    /* True when numbers are written as strings */
    public final boolean isEnabledWriteNumberAsString;

    public BaseGenerator(int features, Writer w)
    {
        this.features = features;
        this.writer = w;

        // A duplicate-detection binding is created only when STRICT_DUPLICATE_DETECTION is set;
        // otherwise the root context gets null.
        this.writeContext = new WriteContext(
                0, null,
                GeneratorFeature.STRICT_DUPLICATE_DETECTION.isEnabledIn(features) ? new MainBinding(this) : null
        );

        this.isEnabledWriteNumberAsString = GeneratorFeature.WRITE_NUMBERS_AS_STRINGS.isEnabledIn(features);
    }

    public final boolean isEnabled(GeneratorFeature f) {
        return (features & f.mask) != 0;
    }

    @Override
    public void close() {
        // The flag makes repeated close() calls close the writer once; if writer.close() throws,
        // closed stays false and a later call tries again.
        if (!closed)
        {
            writer.close();
            closed = true;
        }
    }
}
