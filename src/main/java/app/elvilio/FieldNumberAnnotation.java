package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;

/** The CBOR label (field number) of a serialized element, as the generated descriptors push it. */
public final class FieldNumberAnnotation implements CborLabel {
    public final long label;
    public final int kind;

    public FieldNumberAnnotation(long label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Class annotationType() {
        return CborLabel.class;
    }

    @Override
    public long label() {
        return this.label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CborLabel && this.label == ((CborLabel) other).label();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.label) ^ 0x99ffb0c;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.cbor.CborLabel(label=" + this.label + ')';
    }
}
