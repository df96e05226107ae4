// okhttp3.MediaType under the name the code calls: b = MediaType.get(String).
package Q7;

import okhttp3.MediaType;

public final class K_2 {
    private K_2() {
    }

    public static MediaType b(String mediaType) {
        return MediaType.get(mediaType);
    }
}
