package holders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the web page screen (activity_web_view), filled view by view by WebViewActivity:
 * button is the retry button, layout the loading panel and secondLayout the error panel.
 */
public final class ViewSet extends weblayout.WebViewBinding {
    public final int kind;

    public ViewSet(int kind) {
        this.kind = kind;
    }

    public View getButton() {
        return retryButton;
    }

    public void setButton(View button) {
        retryButton = button;
    }

    public View getLayout() {
        return loadingLayout;
    }

    public void setLayout(View layout) {
        loadingLayout = layout;
    }

    public View getSecondLayout() {
        return errorLayout;
    }

    public void setSecondLayout(View secondLayout) {
        errorLayout = secondLayout;
    }
}
