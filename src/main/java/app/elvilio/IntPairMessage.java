/*
 * An IndexedDelegate built from two ints, adding nothing of its own.
 */
package app.elvilio;

public final class IntPairMessage extends IndexedDelegate {
   public IntPairMessage(int first, int second) {
      super(first, second);
   }
}
