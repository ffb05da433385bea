// Stand-in for the AndroidX Preference library's CheckBoxPreference: a boolean stored under the key,
// shown as a CheckBox in the row, toggled by a row click after the change listener agrees.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    private boolean checked;

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    private void setChecked(boolean value) {
        checked = value;
        if (manager != null && key != null) {
            SharedPreferences.Editor editor = manager.getEditor();
            editor.putBoolean(key, value);
            manager.commit(editor);
        }
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(boolean stored) {
        setChecked(stored ? manager.getSharedPreferences().getBoolean(key, false) : Boolean.parseBoolean(defaultValue));
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder rowHolder) {
        super.onBindViewHolder(rowHolder);
        View row = rowHolder.itemView;
        CheckBox box = row.findViewById(android.R.id.checkbox);
        if (box == null) {
            ViewGroup frame = row.findViewById(android.R.id.widget_frame);
            if (frame == null) {
                return;
            }
            box = new CheckBox(row.getContext());
            box.setId(android.R.id.checkbox);
            box.setClickable(false);
            box.setFocusable(false);
            frame.addView(box);
        }
        box.setChecked(checked);
    }
}
