// kotlin.text.HexExtensionsKt (ByteArray.toHexString) under the name the code calls.
package u7;

public final class d_2 {
    private d_2() {
    }

    public static String k(byte[] bytes) {
        return kotlin.text.HexExtensionsKt.toHexString(bytes, kotlin.text.HexFormat.Companion.getDefault());
    }
}
