// kotlinx.serialization.descriptors.SerialKind under the name the code calls: l = CONTEXTUAL.
package K7;

import kotlinx.serialization.descriptors.SerialKind;

public final class k {
    public static final SerialKind l = SerialKind.CONTEXTUAL.INSTANCE;

    private k() {
    }
}
