package app.ui3;

import android.view.View;

/**
 * Views of the app update screen: the download progress layout, the update button and the
 * version, date and release-note texts.
 */
public final class AppUpdateBinding {
    public final View root;
    public final View downloadLayout;
    public final View actionButton;
    public final View titleText;
    public final View dateText;
    public final View descriptionText;

    public AppUpdateBinding(View root, View downloadLayout, View actionButton, View titleText, View dateText, View descriptionText) {
        this.root = root;
        this.downloadLayout = downloadLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }
}
