package app.elvilio;

import kotlinx.serialization.KSerializer;

/** IClipboardService.Companion: a binder object goes through BinderSerializer. */
public final class PayloadSerializers {
    public static final PayloadSerializers INSTANCE = new PayloadSerializers();

    public final KSerializer serializer() {
        return new ContinuationBase();
    }
}
