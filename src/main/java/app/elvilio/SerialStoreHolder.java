package app.elvilio;

public abstract class SerialStoreHolder {
    /**
     * One shared instance. SerialStorage has no fields and only static methods.
     */
    public static final SerialStorage Companion = new SerialStorage();
}
