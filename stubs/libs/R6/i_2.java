// kotlin-reflect's kotlin.reflect.jvm.internal.impl.name.Name under the name the code calls:
// holds the library's Name; e = identifier.
package R6;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class i_2 {
    public final Name name;

    public i_2(Name name) {
        this.name = name;
    }

    public static i_2 e(String identifier) {
        return new i_2(Name.identifier(identifier));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name.toString();
    }

    /** asString */
    public String b() {
        return name.asString();
    }
}
