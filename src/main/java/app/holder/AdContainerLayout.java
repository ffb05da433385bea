/*
 * RelativeLayout that forwards the touch events it sees to a helper built from the context and
 * value and set up with first and second.
 */
package app.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class AdContainerLayout extends RelativeLayout {
    public final zzau gestureHelper;
    public boolean touchBlocked;

    public AdContainerLayout(Context context, String value, String first, String second) {
        super(context);
        this.gestureHelper = new zzau(context, value);
        this.gestureHelper.zzo(first);
        this.gestureHelper.zzn(second);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Touches reach gestureHelper only while touchBlocked is false.
        if (!this.touchBlocked) {
            this.gestureHelper.zzm(motionEvent);
        }
        // Returning false never takes the gesture from the children, so they still receive every
        // touch.
        return false;
    }
}
