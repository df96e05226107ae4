// kotlinx.serialization.UnknownFieldException under the name the code calls (the library's class
// is final, so this one carries the same message).
package G7;

import kotlinx.serialization.SerializationException;

public final class h_2 extends SerializationException {
    public h_2(int index) {
        super("An unknown field for index " + index);
    }

    public h_2(String message) {
        super(message);
    }
}
