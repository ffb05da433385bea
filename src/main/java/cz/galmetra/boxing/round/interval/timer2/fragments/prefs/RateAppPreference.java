/*
 * A button-style preference labelled with the rate_app string that hands its context to
 * RateAppHelper.rate when clicked.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.prefs;

import rating.RateAppHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.view.prefs.ButtonPreference;

public class RateAppPreference extends ButtonPreference {
    public RateAppPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RateAppPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 means no default style resource beyond defStyleAttr.
        super(context, attrs, defStyleAttr, 0);
    }

    public RateAppPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateAppPreference(Context context) {
        super(context, null, 0);
    }

    @Override
    public final int getLabelRes() {
        return R.string.rate_app;
    }

    @Override
    public final void onClick(View view) {
        // mContext is passed unchecked; any handling of a missing context is left to
        // RateAppHelper.
        RateAppHelper.rate(mContext);
    }
}
