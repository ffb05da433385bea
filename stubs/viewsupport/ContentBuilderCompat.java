// Stand-in for androidx core's content info builder below API 31: the caller fills clip and source.
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentBuilderCompat implements ContentBuilder {
    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        // Clip is not checked for null here, while androidx's content info builder requires a
        // non-null clip.
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
