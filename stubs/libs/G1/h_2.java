// com.google.android.gms.tasks.OnCompleteListener under the name the code's listeners implement:
// a(task) = onComplete.
package G1;

public interface h_2 {
    void a(j task);
}
