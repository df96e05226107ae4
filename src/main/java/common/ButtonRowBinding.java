package common;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of a root with two parts: the wait screen (progress indicator, hint pager) and the
 * floating menu button card (icon, text).
 */
public final class ButtonRowBinding extends app.common.ButtonRowBinding {
    public final ViewGroup root;
    public final View second;
    public final View third;

    public ButtonRowBinding(ViewGroup root, View second, View third, int kind) {
        super(root, second, third, kind);
        this.root = root;
        this.second = second;
        this.third = third;
    }

    public View getRoot() {
        return root;
    }
}
