package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@link SerializeWith} under the name some callers use: names the {@link Codec} class to use for
 * the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    Class with() default Codec.class;
}
