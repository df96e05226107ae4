/*
 * IndexedDelegate subtype adding nothing; both ints go straight to its parent.
 */
package app.elvilio;

public final class IntPairSerial extends IndexedDelegate {
   public IntPairSerial(int first, int second) {
      super(first, second);
   }
}
