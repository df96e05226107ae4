/*
 * Builds two identifier sets once, when the class is initialized. repeatableAnnotations gets a
 * top-level ClassId for each of six annotation names: metadata, JetBrains not-null, JetBrains
 * nullable, target, retention and documented. repeatableAnnotationId gets the top-level ClassId
 * for the repeatable annotation.
 */
package app.annotations;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.LinkedHashSet;

public abstract class RepeatableAnnotationIds {
    public static final LinkedHashSet repeatableAnnotations;
    public static final ClassId repeatableAnnotationId;

    static {
        Iterable iterable = CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});
        // A LinkedHashSet keeps the listed order and drops any duplicate ClassId.
        LinkedHashSet collection = new LinkedHashSet();
        ClassId.Companion companion = ClassId.Companion;
        for (FqName classId : (Iterable<FqName>) iterable) {
            // getClass() only dereferences the companion before topLevel is called on it.
            companion.getClass();
            collection.add(companion.topLevel(classId));
        }

        repeatableAnnotations = collection;
        ClassId.Companion companion2 = ClassId.Companion;
        FqName repeatableAnnotationClassId = JvmAnnotationNames.REPEATABLE_ANNOTATION;
        // Throws, naming REPEATABLE_ANNOTATION, if that constant is null, rather than failing
        // inside topLevel.
        Intrinsics.checkNotNullExpressionValue(repeatableAnnotationClassId, "REPEATABLE_ANNOTATION");

        companion2.getClass();
        repeatableAnnotationId = companion2.topLevel(repeatableAnnotationClassId);
    }
}
