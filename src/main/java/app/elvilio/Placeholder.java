package app.elvilio;

/** The empty companion object of UdiskConnection (UdiskConnection.Companion). */
public final class Placeholder {
}
