// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the name the code calls:
// b = addElement, d = pushAnnotation, n = getElementDescriptor, e = element names.
package M7;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class X_2 extends PluginGeneratedSerialDescriptor implements K7.g_2 {
    public final String[] e;
    private int added;

    public X_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.e = new String[elementsCount];
        java.util.Arrays.fill(e, "[UNINITIALIZED]");
    }

    public final void b(String name, boolean isOptional) {
        addElement(name, isOptional);
        e[added++] = name;
    }

    public final K7.g_2 n(int index) {
        return K7.g_2.of(getElementDescriptor(index));
    }

    public final void d(Annotation annotation) {
        pushAnnotation(annotation);
    }
}
