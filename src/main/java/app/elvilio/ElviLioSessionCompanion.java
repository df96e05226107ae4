package app.elvilio;

/** Companion object of app.usb3.ElviLioSession; it holds nothing. */
public final class ElviLioSessionCompanion {
}
