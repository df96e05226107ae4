// AppCompat's MenuBuilder under the name the code calls: c(all) = close(closeAllMenus),
// q(item, presenter, flags) = performItemAction.
package n;

public abstract class l_2 {
    public abstract void c(boolean closeAllMenus);

    public abstract boolean q(n_2 item, Object presenter, int flags);
}
