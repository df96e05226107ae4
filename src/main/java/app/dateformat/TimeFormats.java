package app.dateformat;

import java.text.SimpleDateFormat;

import k6.D_2;

public final class TimeFormats extends D_2 {
    /**
     * The private constructor is never called here; only timeHelper is reachable.
     */
    private TimeFormats() {
        // The format is built but not kept.
        new SimpleDateFormat("hh:mm:ss a");
    }

    public static final Object timeHelper = new Object() {};
}
