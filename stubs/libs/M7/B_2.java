// kotlinx.serialization.internal.InlineClassDescriptor under the name the code calls:
// b = addElement.
package M7;

import kotlinx.serialization.internal.GeneratedSerializer;

public final class B_2 extends X_2 {
    public B_2(String serialName, GeneratedSerializer<?> generatedSerializer) {
        super(serialName, generatedSerializer, 1);
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof B_2 && super.equals(other);
    }
}
