// Stand-in for androidx core's content info access: the platform ContentInfo and its parts.
package app.compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
