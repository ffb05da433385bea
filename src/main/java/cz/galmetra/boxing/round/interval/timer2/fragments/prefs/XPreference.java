/*
 * A plain preference that restyles its row through PreferenceUtils.applyStyle each time the row is
 * bound.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.prefs;

import app.util.PreferenceUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class XPreference extends Preference {
    public XPreference(Context context) {
        // Delegates to the attribute constructor with no XML attributes.
        super(context, null);
    }

    public XPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public XPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public XPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The style is applied after the base binding so that binding cannot overwrite it.
        super.onBindViewHolder(holder);
        PreferenceUtils.applyStyle(mContext, holder);
    }
}
