/*
 * A hand-written SerialDescriptor for a pair of elements named type and value, in two variants
 * chosen by the constructor argument. Variant 0 is ParamPolymorphic with a string type tag, and
 * any other value is EnumeratedPolymorphic with an int type tag. Both variants are CLASS kind with
 * elements at indices 0 and 1, and in both the value element is a contextual descriptor with no
 * sub-elements. Nullable, inline and class annotations come from the SerialDescriptor defaults.
 */
package app.elvilio;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PolymorphicDescriptor implements SerialDescriptor {
    /**
     * 0 selects the ParamPolymorphic layout. Every other value, not just 1, selects
     * EnumeratedPolymorphic.
     */
    public final int variant;

    public PolymorphicDescriptor(int i) {
        this.variant = i;
    }

    @Override
    public final SerialKind getKind() {
        // Both branches return CLASS, so the variant never changes the kind.
        switch (this.variant) {
            case 0:
                return StructureKind.CLASS.INSTANCE;
            default:
                return StructureKind.CLASS.INSTANCE;
        }
    }

    @Override
    public final int getElementIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        switch (this.variant) {
            case 0:
                if (str.equals("type")) {
                    return 0;
                }
                // -3 is CompositeDecoder.UNKNOWN_NAME, returned for any name other than type and
                // value.
                return str.equals("value") ? 1 : -3;
            default:
                if (str.equals("type")) {
                    return 0;
                }
                return str.equals("value") ? 1 : -3;
        }
    }

    @Override
    public final String getSerialName() {
        switch (this.variant) {
            case 0:
                return "ParamPolymorphic";
            default:
                return "EnumeratedPolymorphic";
        }
    }

    @Override
    public final int getElementsCount() {
        // The count is fixed at 2 for both variants, matching getElementName and
        // getElementDescriptor. Those accept only 0 and 1 and throw ArrayIndexOutOfBoundsException
        // for any other index.
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        switch (this.variant) {
            case 0:
                switch (i) {
                    case 0:
                        return "type";
                    case 1:
                        return "value";
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
            default:
                switch (i) {
                    case 0:
                        return "type";
                    case 1:
                        return "value";
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
        }
    }

    @Override
    public final List getElementAnnotations(int i) {
        switch (this.variant) {
            case 0:
                // No element carries annotations in either variant, and an index out of range is
                // not rejected here, unlike in getElementName.
                return CollectionsKt.emptyList();
            default:
                return CollectionsKt.emptyList();
        }
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        switch (this.variant) {
            case 0:
                switch (i) {
                    case 0:
                        return StringSerializer.INSTANCE.getDescriptor();
                    case 1:
                        // The value element is CONTEXTUAL, with no sub-elements and a builder that
                        // adds nothing, so its real serializer comes from the serializers module
                        // at run time. A new descriptor is built on every call.
                        return SerialDescriptorsKt.buildSerialDescriptor("ParamValuePolymorphic", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
            default:
                switch (i) {
                    case 0:
                        // The enumerated variant's type tag is an int, not a string.
                        return IntSerializer.INSTANCE.getDescriptor();
                    case 1:
                        return SerialDescriptorsKt.buildSerialDescriptor("ValuePolymorphic", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
        }
    }

    @Override
    public final boolean isElementOptional(int i) {
        // No element is optional, so both type and value are expected in every encoding.
        return false;
    }

    @Override
    public boolean isNullable() {
        return SerialDescriptor.DefaultImpls.isNullable(this);
    }

    @Override
    public boolean isInline() {
        return SerialDescriptor.DefaultImpls.isInline(this);
    }

    @Override
    public List getAnnotations() {
        return SerialDescriptor.DefaultImpls.getAnnotations(this);
    }
}
