// kotlin-reflect's DeserializationComponents under the name the code calls: a = storageManager (h7.m_2), b =
// moduleDescriptor, g = the configuration, l = notFoundClasses, j_2 = flexibleTypeDeserializer,
// r = typeAttributeTranslators. The nested interfaces stand for the component types (members the code calls).
package e7;

import java.util.List;

public class k {
    public final h7.m_2 a;
    public final ModuleDescriptor b;
    public final Object g;
    public final NotFoundClasses l;
    public final FlexibleTypeDeserializer j_2;
    public final List<?> r;

    public k(h7.m_2 storageManager, ModuleDescriptor moduleDescriptor, Object configuration, NotFoundClasses notFoundClasses,
            FlexibleTypeDeserializer flexibleTypeDeserializer, List<?> typeAttributeTranslators) {
        this.a = storageManager;
        this.b = moduleDescriptor;
        this.g = configuration;
        this.l = notFoundClasses;
        this.j_2 = flexibleTypeDeserializer;
        this.r = typeAttributeTranslators;
    }

    /** ModuleDescriptor: p = getBuiltIns. */
    public interface ModuleDescriptor {
        q6.j p();
    }

    /** NotFoundClasses: c = getClass(classId, typeParametersCount). */
    public interface NotFoundClasses {
        t6.e_2 c(R6.d_2 classId, List<?> typeParametersCount);
    }

    /** FlexibleTypeDeserializer: a = create(proto, flexibleId, lowerBound, upperBound). */
    public interface FlexibleTypeDeserializer {
        i7.x_2 a(M6.Q_2 proto, String flexibleId, app.types.B_2 lowerBound, app.types.B_2 upperBound);
    }
}
