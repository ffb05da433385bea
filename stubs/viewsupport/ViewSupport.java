// Stand-in for androidx core's view helpers: performReceiveContent gives back the part of the
// content the view did not take. No receiver is set up in the stand-in, so all of it comes back.
package viewsupport;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        // The payload comes back untouched even when the view has a platform receiver, which
        // androidx would let take the content on API 31 and up.
        return payload;
    }
}
