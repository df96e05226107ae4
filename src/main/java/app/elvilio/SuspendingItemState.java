package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

/**
 * Frame for a suspended ItemCursor.collectItems call. The list, cursor and counters survive
 * resumption.
 */
public final class SuspendingItemState extends ContinuationImpl {
   public int count;
   public ArrayList items;
   public ItemCursor current;
   public int index;
   public Object result;
   public int label;
   public final ItemCursor owner;

   public SuspendingItemState(ItemCursor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters collectItems with this frame.
      this.label |= Integer.MIN_VALUE;
      return ItemCursor.collectItems(this.owner, 0, this);
   }
}
