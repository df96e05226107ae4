// com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private in Material,
// so not reachable from here) under the name the code calls. The app never creates one; this only
// names the members that the copied focus listener (app.task.FocusChangeHandler's last kind) uses.
package j2;

public abstract class h_2 {
    public boolean l;
    public boolean m;

    public abstract void q();

    public abstract void t(boolean checked);
}
