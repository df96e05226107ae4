// AppCompat's CascadingMenuPopup under the name the code calls: G = mShouldCloseImmediately.
package n;

public abstract class f_2 {
    public boolean G;
}
