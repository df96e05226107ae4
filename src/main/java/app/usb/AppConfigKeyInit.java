package app.usb;

/** Companion object of AppConfigKeys; it holds nothing. */
public final class AppConfigKeyInit {
}
