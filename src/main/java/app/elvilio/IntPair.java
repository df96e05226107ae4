/*
 * Passes its two ints straight to the IndexedDelegate constructor and adds nothing.
 */
package app.elvilio;

public final class IntPair extends IndexedDelegate {
   public IntPair(int first, int second) {
      super(first, second);
   }
}
