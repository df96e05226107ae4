/*
 * Base for simple Kotlin types that routes the generic makeNullableAsSpecified and
 * replaceAttributes operations to the abstract withNullability and withAttributes, which
 * subclasses implement. It also provides a debug rendering of the type.
 */
package app.types;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;

public abstract class AbstractSimpleType extends SimpleType implements SimpleTypeMarker, TypeArgumentListMarker {
    @Override
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        return withNullability(nullable);
    }

    @Override
    public SimpleType replaceAttributes(TypeAttributes attributes) {
        return withAttributes(attributes);
    }

    public abstract AbstractSimpleType withAttributes(TypeAttributes attributes);

    public abstract AbstractSimpleType withNullability(boolean nullable);

    /**
     * Builds the text in this order: each annotation in brackets, then the constructor, then the
     * arguments, then a trailing "?"; for example, constructor C with arguments A and B, marked
     * nullable, gives "C<A, B>?".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = getAnnotations().iterator();
        while (it.hasNext()) {
            sb.append("[");
            sb.append(DescriptorRenderer.DEBUG_TEXT.renderAnnotation((AnnotationDescriptor) it.next(), null));
            sb.append("] ");
        }
        sb.append(getConstructor());
        // With no arguments the angle brackets are left out entirely.
        if (!getArguments().isEmpty()) {
            // A limit of -1 means no truncation, so every argument is rendered and the "..."
            // marker never appears.
            CollectionsKt.joinTo(getArguments(), sb, ", ", "<", ">", -1, "...", null);
        }
        if (isMarkedNullable()) {
            sb.append("?");
        }
        return sb.toString();
    }
}
