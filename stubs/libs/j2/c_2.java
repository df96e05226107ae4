// com.google.android.material.textfield.ClearTextEndIconDelegate (package-private in Material, so
// not reachable from here) under the name the code calls. The app never creates one; this only
// names the members that the copied focus listener (app.task.FocusChangeHandler kind 3) calls.
package j2;

public abstract class c_2 {
    public abstract void t(boolean show);

    public abstract boolean u();
}
