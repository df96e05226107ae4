// okhttp3.HttpUrl under the name the code calls: c = HttpUrl.get(String).
package Q7;

import okhttp3.HttpUrl;

public final class F_2 {
    private F_2() {
    }

    public static HttpUrl c(String url) {
        return HttpUrl.get(url);
    }
}
