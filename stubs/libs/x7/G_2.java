// kotlinx.coroutines.Dispatchers under the name the code calls: a = Default.
package x7;

import kotlinx.coroutines.Dispatchers;

public final class G_2 {
    public static final E7.f_2 a = new E7.f_2(Dispatchers.getDefault());

    private G_2() {
    }
}
