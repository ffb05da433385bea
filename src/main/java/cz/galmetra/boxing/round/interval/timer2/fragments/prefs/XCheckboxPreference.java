/*
 * A checkbox preference that restyles its row through PreferenceUtils.applyStyle each time the row
 * is bound.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.prefs;

import app.util.PreferenceUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

public class XCheckboxPreference extends CheckBoxPreference {
    public XCheckboxPreference(Context context) {
        // Delegates to the attribute constructor with no XML attributes.
        super(context, null);
    }

    public XCheckboxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public XCheckboxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public XCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The base binding fills in the row's views first; applying the style afterwards keeps
        // that binding from running later and overwriting it.
        super.onBindViewHolder(holder);
        PreferenceUtils.applyStyle(mContext, holder);
    }
}
