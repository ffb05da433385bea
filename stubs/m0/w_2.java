// Stand-in for the AndroidX Preference library's row view holder (obfuscated as m0.w_2). The row
// the preference fragment builds holds a TextView android.R.id.title, a TextView
// android.R.id.summary and a LinearLayout android.R.id.widget_frame (a CheckBoxPreference puts its
// CheckBox android.R.id.checkbox there).
package m0;

import android.view.View;

public class w_2 {
    /** The row view. */
    public final View a;

    public w_2(View row) {
        this.a = row;
    }
}
