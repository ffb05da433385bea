// Stand-in for the AndroidX Preference library's ListPreference: stores the chosen entry value
// string under the key; a row click opens a single-choice android.app.AlertDialog of the entries.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    private final CharSequence[] entries;
    private final CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.entries = attrArray(context, attrs, "entries");
        this.entryValues = attrArray(context, attrs, "entryValues");
    }

    public ListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    private void setValue(String newValue) {
        value = newValue;
        if (manager != null && key != null) {
            SharedPreferences.Editor editor = manager.getEditor();
            editor.putString(key, newValue);
            manager.commit(editor);
        }
        notifyChanged();
    }

    /** Index of the current value in the entry values, or -1. */
    private int valueIndex() {
        if (value != null && entryValues != null) {
            for (int i = 0; i < entryValues.length; i++) {
                if (value.contentEquals(entryValues[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onSetInitialValue(boolean stored) {
        setValue(stored ? manager.getSharedPreferences().getString(key, null) : defaultValue);
    }

    /** The summary with %s replaced by the chosen entry, or the entry when there is no summary. */
    @Override
    protected CharSequence getSummaryText() {
        int index = valueIndex();
        CharSequence entry = index >= 0 && entries != null && index < entries.length ? entries[index] : null;
        if (summary == null) {
            return entry;
        }
        return summary.toString().replace("%s", entry == null ? "" : entry);
    }

    @Override
    protected void onClick() {
        if (entries == null || entryValues == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(entries, valueIndex(), (dialog, which) -> {
                    dialog.dismiss();
                    String chosen = entryValues[which].toString();
                    if (callChangeListener(chosen)) {
                        setValue(chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
