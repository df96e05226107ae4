// kotlinx.serialization.internal.TripleSerializer under the name the code calls: a, b, c = the
// element serializers (descriptor()).
package M7;

import kotlinx.serialization.KSerializer;

public final class j0_2 {
    public final Part a;
    public final Part b;
    public final Part c;

    public j0_2(KSerializer<?> first, KSerializer<?> second, KSerializer<?> third) {
        this.a = new Part(first);
        this.b = new Part(second);
        this.c = new Part(third);
    }

    /** One element serializer: descriptor() = getDescriptor. */
    public static final class Part {
        public final KSerializer<?> serializer;

        public Part(KSerializer<?> serializer) {
            this.serializer = serializer;
        }

        public K7.g_2 descriptor() {
            return K7.g_2.of(serializer.getDescriptor());
        }
    }
}
