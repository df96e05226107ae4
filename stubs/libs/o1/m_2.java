// Play services' GoogleApiManager client wrapper (zabq) under the name the code calls: h() = its
// connection-suspended step, e = the Api.Client.
package o1;

public abstract class m_2 {
    public n1.c_2 e;

    public abstract void h();
}
