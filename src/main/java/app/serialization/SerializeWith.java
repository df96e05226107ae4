package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the {@link Codec} class to use for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    /**
     * The default is Codec itself, an interface, so it names no concrete codec class.
     */
    Class with() default Codec.class;
}
