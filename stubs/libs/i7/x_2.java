// kotlin-reflect's KotlinType under the name the code calls: I0 = getConstructor, B0 = getArguments.
package i7;

import java.util.List;

public interface x_2 {
    app.types.S_2 I0();

    List<?> B0();
}
