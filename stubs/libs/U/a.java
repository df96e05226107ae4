// androidx.core's AutoScrollHelper.ClampedScroller under the name the code calls: a(now) =
// getValueAt, d = the delta, e/f/g = start/delta/stop times, h = stop value, i = ramp-down time.
package U;

public abstract class a {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public abstract float a(long currentTime);
}
