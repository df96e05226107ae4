// An unidentified library scheduler under the name the code calls: e(delay), c(period), k = its
// scheduled flag.
package p3;

public abstract class x_2 {
    public boolean k;

    public abstract void e(long delay);

    public abstract void c(long period);
}
