/*
 * Wraps a simple type and gives it a fixed set of attributes in place of its own, while every
 * other query goes to the delegate through DelegatingSimpleTypeImpl.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class SimpleTypeWithAttributes extends DelegatingSimpleTypeImpl {
    public final TypeAttributes attributes;

    public SimpleTypeWithAttributes(SimpleType abstractSimpleType, TypeAttributes attributes) {
        super(abstractSimpleType);
        // The null check runs after the delegate has been stored, so null attributes are rejected
        // only once the super constructor has finished.
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.attributes = attributes;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType abstractSimpleType) {
        // Swapping the delegate keeps the same attributes object, so the attributes carry over
        // when the underlying type is replaced.
        return new SimpleTypeWithAttributes(abstractSimpleType, this.attributes);
    }
}
