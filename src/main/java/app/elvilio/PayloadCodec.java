/*
 * Named byte transformation: transform maps one byte array to another.
 */
package app.elvilio;

public interface PayloadCodec {
   byte[] transform(byte[] input);

   String name();
}
