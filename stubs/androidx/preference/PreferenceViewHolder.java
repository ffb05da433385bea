// Stand-in for the AndroidX Preference library's PreferenceViewHolder. The row
// the preference fragment builds holds a TextView android.R.id.title, a TextView
// android.R.id.summary and a LinearLayout android.R.id.widget_frame (a CheckBoxPreference puts its
// CheckBox android.R.id.checkbox there).
package androidx.preference;

import android.view.View;

public class PreferenceViewHolder {
    /** The row view. */
    public final View itemView;

    public PreferenceViewHolder(View row) {
        this.itemView = row;
    }
}
