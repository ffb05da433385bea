/*
 * A list preference that restyles its row through PreferenceUtils.applyStyle each time the row is
 * bound.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.prefs;

import app.util.PreferenceUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

public class XListPreference extends ListPreference {
    public XListPreference(Context context) {
        // Delegates to the attribute constructor with no XML attributes.
        super(context, null);
    }

    public XListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public XListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public XListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The base binding runs first, so the style is applied to views that already hold their
        // final content.
        super.onBindViewHolder(holder);
        PreferenceUtils.applyStyle(mContext, holder);
    }
}
