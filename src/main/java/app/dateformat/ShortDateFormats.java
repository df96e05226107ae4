package app.dateformat;

import java.text.SimpleDateFormat;

import k6.D_2;

public final class ShortDateFormats extends D_2 {
    /**
     * The private constructor is never called here; only dateHelper is reachable.
     */
    private ShortDateFormats() {
        // The format is built but not kept.
        new SimpleDateFormat("MMM d, yyyy");
    }

    public static final Object dateHelper = new Object() {};
}
