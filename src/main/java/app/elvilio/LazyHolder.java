package app.elvilio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The lazily made serializer LazySerializers (an enum companion's serializer()) hands out. The
 * notification model's one serializable enum is ImageType, so this is its enum serializer (the one
 * ImageData's element serializers hold).
 */
public final class LazyHolder {
    public static final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ImageData.childSerializers[0]);

    private LazyHolder() {
    }
}
