package app.elvilio;

public abstract class SerialStoreHolder {
    /**
     * One shared instance. SerialStorage has no fields and only static methods.
     */
    public static final SerialStorage Companion = new SerialStorage();

    /** The application context the serial store works in; ClientApplication sets it at start. */
    public static android.content.Context context;

    public static void setContext(android.content.Context value) {
        context = value.getApplicationContext();
    }
}
