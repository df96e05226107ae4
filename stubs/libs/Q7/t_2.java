// okhttp3.Dispatcher under the name the code calls: field c = its executor service (null = the
// library's default pool). toReal builds the library's Dispatcher.
package Q7;

import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;

public final class t_2 {
    public ExecutorService c;

    public Dispatcher toReal() {
        return c == null ? new Dispatcher() : new Dispatcher(c);
    }
}
