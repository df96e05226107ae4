// A Play services GoogleApiManager callback under the name the code calls: k is the target whose
// b(result) takes a failed ConnectionResult.
package app.request;

public abstract class w_2 {
    public Target k;

    public abstract static class Target {
        public abstract void b(m1.a result);
    }
}
