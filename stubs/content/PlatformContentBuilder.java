// Stand-in for androidx core's content info builder from API 31, started with a clip and a source.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewsupport.ContentBuilder;
import viewsupport.ContentPayload;

public final class PlatformContentBuilder implements ContentBuilder {
    private final ClipData clip;
    private final int source;
    private Uri linkUri;
    private Bundle extras;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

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
        // Stores the fields as given; the androidx API 31 builder instead builds and wraps a
        // platform ContentInfo.
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
