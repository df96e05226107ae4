// okhttp3's internal Task under the name the code calls: c = its queue.
package T7;

public abstract class a {
    public c_2 c;

    public abstract void run();
}
