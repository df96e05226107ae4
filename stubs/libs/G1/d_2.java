// com.google.android.gms.tasks.TaskCompletionSource under the name the code calls: a = its task,
// b(exception) = trySetException.
package G1;

public final class d_2 {
    public final j a = new j();

    public boolean b(Exception exception) {
        synchronized (this.a.a_2) {
            if (this.a.c) {
                return false;
            }
            this.a.c = true;
            this.a.exception = exception;
        }
        this.a.b.d(this.a);
        return true;
    }
}
