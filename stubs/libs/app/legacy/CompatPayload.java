// androidx.core InputContentInfoCompat's base implementation (private there) under the name TaggedHolder builds
// below API 25: it holds the content URI, description and link URI.
package app.legacy;

import android.content.ClipDescription;
import android.net.Uri;

public final class CompatPayload {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public CompatPayload(Uri contentUri, ClipDescription description, Uri linkUri, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
