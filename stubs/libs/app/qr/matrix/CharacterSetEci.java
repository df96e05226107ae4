// zxing core's common.CharacterSetECI under the name TaggedHolder reads: BY_VALUE (ECI value -> charset; values zxing does not know are absent).
package app.qr.matrix;

import com.google.zxing.common.CharacterSetECI;
import java.util.HashMap;
import java.util.Map;

public final class CharacterSetEci {
    public static final Map<Integer, CharacterSetEci> BY_VALUE = new HashMap<>();

    static {
        Map<CharacterSetECI, CharacterSetEci> wrapped = new HashMap<>();
        for (int v = 0; v < 900; v++) {
            try {
                CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(v);
                if (eci != null) {
                    BY_VALUE.put(v, wrapped.computeIfAbsent(eci, CharacterSetEci::new));
                }
            } catch (com.google.zxing.FormatException e) {
                // only for values outside 0..899
            }
        }
    }

    public final CharacterSetECI real;

    public CharacterSetEci(CharacterSetECI real) {
        this.real = real;
    }
}
