// okhttp3's internal TaskQueue under the name the code calls: a = its runner.
package T7;

public abstract class c_2 {
    public e_2 a;
}
