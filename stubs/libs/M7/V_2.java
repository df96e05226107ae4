// kotlinx.serialization.internal.PluginExceptionsKt under the name the code calls:
// h = throwMissingFieldException.
package M7;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class V_2 {
    private V_2() {
    }

    public static void h(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
