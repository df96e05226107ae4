/*
 * Returns the serializer held by LazyHolder.lazy, which is created on first access and reused
 * afterwards.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class LazySerializers {
    public final KSerializer serializer() {
        return (KSerializer) LazyHolder.lazy.getValue();
    }
}
