// AppCompat's CascadingMenuPopup item-hover listener under the name the code calls: i = the popup.
package h7;

public abstract class a {
    public Object i;
}
