// com.google.android.gms.tasks.TaskExecutors under the name the code calls: a = MAIN_THREAD.
package G1;

public final class e_2 {
    public static final i_2 a = new i_2(0, null);

    private e_2() {
    }
}
