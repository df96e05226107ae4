// androidx.core ContentInfoCompat.Compat (a private interface there) under the name TaggedHolder implements.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();
}
