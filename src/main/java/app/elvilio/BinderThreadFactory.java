/*
 * Creates binder worker threads named VBinder-1, VBinder-2 and so on, all in one VBinder thread
 * group.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BinderThreadFactory implements ThreadFactory {
   public final ThreadGroup group = new ThreadGroup("VBinder");
   public final AtomicInteger counter = new AtomicInteger(1);

   @Override
   public final Thread newThread(Runnable r) {
      Intrinsics.checkNotNullParameter(r, "r");
      StringBuilder name = new StringBuilder("VBinder-");
      // The counter starts at 1 and getAndIncrement is atomic, so concurrent calls never share a
      // number.
      name.append(this.counter.getAndIncrement());
      Thread thread = new Thread(this.group, r, name.toString());
      // 10 equals Thread.MAX_PRIORITY.
      thread.setPriority(10);
      return thread;
   }
}
