package app.ui3;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_docs. The field names are those of the merged binding class the docs
 * code was written against: manager = retry button, busInterface = loading panel, inEndpoint =
 * timeout panel, outEndpoint = web panel, connection = tabs, transport = web view, device = root.
 */
public final class DocsBinding {
    public final ConstraintLayout device;
    public final AppCompatButton manager;
    public final ConstraintLayout busInterface;
    public final ConstraintLayout inEndpoint;
    public final ConstraintLayout outEndpoint;
    public final TabLayout connection;
    public final WebView transport;

    public DocsBinding(ConstraintLayout root, AppCompatButton button, ConstraintLayout layout, ConstraintLayout layout2,
            ConstraintLayout layout3, TabLayout tabLayout, WebView webView) {
        this.device = root;
        this.manager = button;
        this.busInterface = layout;
        this.inEndpoint = layout2;
        this.outEndpoint = layout3;
        this.connection = tabLayout;
        this.transport = webView;
    }

    public View getRoot() {
        return device;
    }
}
