/*
 * Type projection that stands for a star: its type is the nullable Any of the given built-ins,
 * which is the upper bound that a star projection denotes in Kotlin. refine hands back the same
 * instance whatever refiner it receives, after checking that the refiner is not null.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class OutProjectionType extends TypeProjectionBase {
    public final SimpleType defaultType;

    /**
     * defaultType is fetched once here and returned on every getType() call.
     */
    public OutProjectionType(KotlinBuiltIns kotlinBuiltIns) {
        Intrinsics.checkNotNullParameter(kotlinBuiltIns, "kotlinBuiltIns");
        this.defaultType = kotlinBuiltIns.getNullableAnyType();
    }

    @Override
    public final Variance getProjectionKind() {
        // Always OUT_VARIANCE, and isStarProjection() always reports true.
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final KotlinType getType() {
        // Every call returns the same instance captured in the constructor, not a fresh lookup
        // from the built-ins.
        return this.defaultType;
    }

    @Override
    public final boolean isStarProjection() {
        return true;
    }

    @Override
    public final TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner is not used, but a null refiner still throws because of the check above.
        return this;
    }
}
