// androidx.core InputContentInfoCompat's API 25 implementation (private there) under the name TaggedHolder builds:
// it holds the platform InputContentInfo.
package app.clip;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ClipboardPayload {
    public final InputContentInfo info;

    public ClipboardPayload(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
