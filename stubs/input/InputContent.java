// Stand-in for androidx core's input content info: content an input method commits, with its
// description, uris and the read permission request.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    /** The platform object behind this content, or null. */
    Object unwrap();
}
