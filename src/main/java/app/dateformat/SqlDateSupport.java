/*
 * Checks once, at class initialization, whether java.sql.Date can be loaded. If it can, the three
 * adapter fields are filled from the shared helper objects; otherwise all three stay null.
 */
package app.dateformat;

public abstract class SqlDateSupport {
    public static final boolean sqlDatesAvailable;
    public static FallbackAdapterProvider fallbackAdapter;
    public static Object dateAdapter;
    public static Object timeAdapter;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        sqlDatesAvailable = available;
        if (sqlDatesAvailable) {
            dateAdapter = ShortDateFormats.dateHelper;
            timeAdapter = TimeFormats.timeHelper;
            fallbackAdapter = FallbackAdapter.instance;
        } else {
            dateAdapter = null;
            timeAdapter = null;
            fallbackAdapter = null;
        }
    }
}
