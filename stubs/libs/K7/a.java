// kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder under the name the code calls:
// holds the library's builder; static a(builder, name, descriptor) = element$default.
package K7;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a {
    public final ClassSerialDescriptorBuilder builder;

    public a(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    public a(String serialName) {
        this(new ClassSerialDescriptorBuilder(serialName));
    }

    public static void a(a builder, String elementName, SerialDescriptor descriptor) {
        builder.builder.element(elementName, descriptor, Collections.emptyList(), false);
    }
}
