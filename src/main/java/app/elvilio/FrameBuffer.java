/*
 * Mutable holder of bytes, an offset and a volatile ready flag.
 */
package app.elvilio;

public final class FrameBuffer {
    public byte[] data;
    public volatile boolean ready;
    public int offset;
}
