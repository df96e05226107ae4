// okhttp3.OkHttpClient.Builder under the name the code calls, as the plain fields the code sets
// (the library keeps them internal): a = dispatcher, c = interceptors, r = connectionSpecs (null =
// the library's default), w = callTimeout ms, x = connectTimeout ms, B = routeDatabase (cleared
// when the specs change), sslSocketFactory = a caller's TLS context's sockets (null = the default).
// toReal hands them to the library's builder; OkHttp takes a socket factory only with a trust
// manager, used for pinning alone (none is set here), so the platform's default one goes with it.
package Q7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class Q_2 {
    public t_2 a = new t_2();
    public final List<Interceptor> c = new ArrayList<>();
    public List<o_2> r;
    public int w = 0;
    public int x = 10_000;
    public Object B;
    public SSLSocketFactory sslSocketFactory;

    public OkHttpClient.Builder toReal() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (a != null) {
            builder.dispatcher(a.toReal());
        }
        builder.interceptors().addAll(c);
        if (r != null) {
            List<ConnectionSpec> specs = new ArrayList<>();
            for (o_2 spec : r) {
                specs.add(spec.real);
            }
            builder.connectionSpecs(specs);
        }
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, defaultTrustManager());
        }
        builder.callTimeout(w, TimeUnit.MILLISECONDS);
        builder.connectTimeout(x, TimeUnit.MILLISECONDS);
        return builder;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((java.security.KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
