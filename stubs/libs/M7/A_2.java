// kotlinx.serialization.internal.GeneratedSerializer under the name the code calls:
// a = childSerializers.
package M7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface A_2 extends G7.a, GeneratedSerializer<Object> {
    KSerializer<?>[] a();

    @Override
    default KSerializer<?>[] childSerializers() {
        return a();
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }
}
