// kotlin.text.Regex (constructor from a pattern; a = findAll(input)) under the name the code calls.
package u7;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class o_2 {
    public final Pattern nativePattern;

    public o_2(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** Regex.findAll(input, 0): each match in order, as a u7.l_2 (MatcherMatchResult). */
    public static Sequence<l_2> a(o_2 regex, CharSequence input) {
        Matcher first = regex.nativePattern.matcher(input);
        l_2 start = first.find() ? new l_2(first, input) : null;
        return SequencesKt.generateSequence(start, l_2::next);
    }
}
