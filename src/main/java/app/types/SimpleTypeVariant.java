/*
 * Wraps a simple type and changes only its nullability: an elementVariant of 0 reports not
 * nullable, and any other value reports nullable. Everything else comes from the delegate.
 * replaceDelegate wraps a new delegate but keeps that choice, turning any non-zero variant into 1.
 * For example, variant 5 gives a new wrapper with variant 1, which is still nullable.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class SimpleTypeVariant extends DelegatingSimpleTypeImpl {
    public final int elementVariant;

    public SimpleTypeVariant(SimpleType abstractSimpleType, int variant) {
        super(abstractSimpleType);
        this.elementVariant = variant;
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (this.elementVariant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType abstractSimpleType) {
        switch (this.elementVariant) {
            case 0:
                return new SimpleTypeVariant(abstractSimpleType, 0);
            default:
                return new SimpleTypeVariant(abstractSimpleType, 1);
        }
    }
}
