/*
 * Companion whose serializer() returns the MessageUserSerializer singleton.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ScanResultCompanion {
    public final KSerializer serializer() {
        return MessageUserSerializer.INSTANCE;
    }
}
