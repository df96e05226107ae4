// kotlin.text.StringsKt.getOrNull(CharSequence, index) under the name the code calls.
package chars;

public final class CharSeqs {
    private CharSeqs() {
    }

    public static Character charAtOrNull(CharSequence text, int index) {
        return kotlin.text.StringsKt.getOrNull(text, index);
    }
}
