/*
 * A continuation frame for ItemCursor.collectItems that keeps a count, a list, a cursor and an
 * index across suspensions. Resuming stores the result, sets the sign bit of label, and re-enters
 * collectItems with this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;
import java.util.ArrayList;

public final class SuspendingItemState extends SuspendFrame {
   public int count;
   public ArrayList items;
   public ItemCursor current;
   public int index;
   public Object result;
   public int label;
   public final ItemCursor owner;

   public SuspendingItemState(ItemCursor owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ItemCursor.collectItems(this.owner, 0, this);
   }
}
