// okhttp3.OkHttpClient under the name the code calls: T_2(builder) = OkHttpClient(Builder).
package Q7;

import okhttp3.OkHttpClient;

public class T_2 extends OkHttpClient {
    public T_2(Q_2 builder) {
        super(builder.toReal());
    }
}
