// Stand-in for androidx core's content info: content to insert into a view (clip, source, link uri,
// extras).
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentPayload {
    private final ClipData clip;
    private final int source;
    private final Uri linkUri;
    private final Bundle extras;

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
