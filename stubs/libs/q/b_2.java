// androidx.arch.core's SafeIterableMap iterator under the name the code casts to.
package q;

import java.util.Iterator;

public abstract class b_2 implements Iterator<Object> {
}
