package app.usb;

/** Companion object of ConfigRepository; it holds nothing. */
public final class BootActivity {
}
