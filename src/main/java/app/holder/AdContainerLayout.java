package app.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class AdContainerLayout extends RelativeLayout {
    public final zzau adView;
    public boolean touchBlocked;

    public AdContainerLayout(Context context, String value, String first, String second) {
        super(context);
        this.adView = new zzau(context, value);
        this.adView.zzo(first);
        this.adView.zzn(second);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Touches reach adView only while touchBlocked is false.
        if (!this.touchBlocked) {
            this.adView.zzm(motionEvent);
        }
        // Returning false never intercepts, so children still receive every touch.
        return false;
    }
}
