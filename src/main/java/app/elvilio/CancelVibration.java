package app.elvilio;

/**
 * Declares no members of its own; all behaviour comes from n2.l_2.
 */
public final class CancelVibration extends n2.l_2 {
}
