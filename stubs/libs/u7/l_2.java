// kotlin.text.MatcherMatchResult (field a = its matcher; next = the following match) under the name the code calls.
package u7;

import java.util.regex.Matcher;

public final class l_2 {
    public final Matcher a;
    private final CharSequence input;

    l_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.input = input;
    }

    /** The next match after this one, or null (an empty match moves on by one character). */
    public l_2 next() {
        int nextIndex = a.end() + (a.end() == a.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        Matcher matcher = a.pattern().matcher(input);
        return matcher.find(nextIndex) ? new l_2(matcher, input) : null;
    }
}
