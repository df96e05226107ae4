// io.opentelemetry.api.common.AttributeKey under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.attributes;

public final class AttributeName {
    public final io.opentelemetry.api.common.AttributeKey<?> key;

    public AttributeName(io.opentelemetry.api.common.AttributeKey<?> key) {
        this.key = key;
    }
}
