package app.elvilio;

public final class FetchContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public BatteryMonitor spilledMonitor;
   public F7.a spilledValue;
   public final BatteryMonitor monitor;

   public FetchContinuation(BatteryMonitor monitor, W5.c_2 completion) {
      super(completion);
      this.monitor = monitor;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the sign bit in label marks a resume into takeNext.
      this.label |= Integer.MIN_VALUE;
      return this.monitor.takeNext(this);
   }
}
