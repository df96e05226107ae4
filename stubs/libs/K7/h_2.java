// kotlinx.serialization.descriptors.SerialDescriptorImpl under the name the code calls:
// e = element names, f = element descriptors.
package K7;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class h_2 {
    public final SerialDescriptor descriptor;
    public final String[] e;
    public final g_2[] f;

    public h_2(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        int count = descriptor.getElementsCount();
        this.e = new String[count];
        this.f = new g_2[count];
        for (int i = 0; i < count; i++) {
            e[i] = descriptor.getElementName(i);
            f[i] = g_2.of(descriptor.getElementDescriptor(i));
        }
    }
}
