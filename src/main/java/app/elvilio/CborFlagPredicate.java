/*
 * Function with two behaviours chosen by kind: kind 0 configures a CborBuilder and returns Unit,
 * and any other kind tests an Integer's low bits and returns a Boolean.
 */
package app.elvilio;

import kotlin.Unit;
import kotlinx.serialization.cbor.CborBuilder;
import kotlin.jvm.functions.Function1;

public final class CborFlagPredicate implements Function1 {
    public final int kind;
    public final int $flags;

    /**
     * The first argument is the flags value and the second is the kind.
     */
    public CborFlagPredicate(int i, int i2) {
        this.kind = i2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CborBuilder cborBuilder = (CborBuilder) obj;
                cborBuilder.setUseDefiniteLengthEncoding(true);
                cborBuilder.setVerifyObjectTags(true);
                cborBuilder.setEncodeDefaults(true);
                // Any positive flags value also prefers CBOR labels. Zero or a negative value leaves j
                // unchanged.
                if (this.$flags >= 1) {
                    cborBuilder.setPreferCborLabelsOverNames(true);
                }
                return Unit.INSTANCE;
            default:
                int intValue = (Integer) obj;
                // With flags bit 0 set, only bit 1 must be clear, so 1 gives true and 2 gives
                // false. Otherwise bits 0 and 1 must both be clear, so 1 gives false and 4 gives
                // true.
                return Boolean.valueOf((this.$flags & 1) != 0 ? (intValue & 2) == 0 : (intValue & 3) == 0);
        }
    }
}
