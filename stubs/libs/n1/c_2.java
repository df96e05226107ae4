// Play services' Api.Client under the name the code calls: c(reason) = disconnect(reason).
package n1;

public abstract class c_2 {
    public abstract void c(String reason);
}
