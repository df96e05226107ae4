package app.elvilio;

import kotlinx.serialization.KSerializer;

/** CamService.Companion: a binder object goes through BinderSerializer. */
public final class SerializerCompanion {
    public static final SerializerCompanion instance = new SerializerCompanion();

    public final KSerializer serializer() {
        return new ContinuationBase();
    }
}
