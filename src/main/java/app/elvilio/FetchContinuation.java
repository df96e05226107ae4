/*
 * Suspension state for BatteryMonitor.takeNext: it holds the resumed value, the state label and
 * the monitor and mutex that are kept across a suspension.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public BatteryMonitor spilledMonitor;
   public kotlinx.coroutines.sync.Mutex spilledValue;
   public final BatteryMonitor monitor;

   public FetchContinuation(BatteryMonitor monitor, Continuation completion) {
      super(completion);
      this.monitor = monitor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Following Kotlin's state-machine convention, the set top bit marks the next takeNext call
      // as a resumption of this frame.
      this.label |= Integer.MIN_VALUE;
      return this.monitor.takeNext(this);
   }
}
