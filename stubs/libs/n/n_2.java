// AppCompat's MenuItemImpl under the name the code calls (only the members the code reads; the
// class's constructor is not public).
package n;

public abstract class n_2 {
    public abstract boolean isEnabled();

    public abstract boolean hasSubMenu();
}
