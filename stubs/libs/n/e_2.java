// AppCompat's CascadingMenuPopup.CascadingMenuInfo under the name the code calls: b = its menu.
package n;

public abstract class e_2 {
    public l_2 b;
}
