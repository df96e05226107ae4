// zxing core's qrcode.decoder.DecodedBitStreamParser segment decoders under the names TaggedHolder calls. They are
// private in zxing (in a package-private class), so each hands on to the library's method by reflection, on the same BitSource.
package app.qr.codec;

import app.qr.error.FormatException;
import app.qr.matrix.CharacterSetEci;
import app.qr.parse.BitSource;
import com.google.zxing.common.CharacterSetECI;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

public final class ModeDecoder {
    private ModeDecoder() {
    }

    private static void call(String name, Class<?>[] types, Object... args) throws FormatException {
        try {
            Method m = Class.forName("com.google.zxing.qrcode.decoder.DecodedBitStreamParser").getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof com.google.zxing.FormatException) {
                throw new FormatException(cause);
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws FormatException {
        call("decodeNumericSegment", new Class<?>[]{com.google.zxing.common.BitSource.class, StringBuilder.class, int.class}, bits.real, result, count);
    }

    public static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        call("decodeAlphanumericSegment", new Class<?>[]{com.google.zxing.common.BitSource.class, StringBuilder.class, int.class, boolean.class}, bits.real, result, count, fc1InEffect);
    }

    public static void decodeBytes(BitSource bits, StringBuilder result, int count, CharacterSetEci charset, Collection byteSegments, Map hints) throws FormatException {
        CharacterSetECI eci = charset == null ? null : charset.real;
        call("decodeByteSegment", new Class<?>[]{com.google.zxing.common.BitSource.class, StringBuilder.class, int.class, CharacterSetECI.class, Collection.class, Map.class}, bits.real, result, count, eci, byteSegments, hints);
    }

    public static void decodeKanji(BitSource bits, StringBuilder result, int count) throws FormatException {
        call("decodeKanjiSegment", new Class<?>[]{com.google.zxing.common.BitSource.class, StringBuilder.class, int.class}, bits.real, result, count);
    }

    public static void decodeHanzi(BitSource bits, StringBuilder result, int count) throws FormatException {
        call("decodeHanziSegment", new Class<?>[]{com.google.zxing.common.BitSource.class, StringBuilder.class, int.class}, bits.real, result, count);
    }
}
