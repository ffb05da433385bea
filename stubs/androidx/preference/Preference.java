// Stand-in for the AndroidX Preference library's Preference: one settings entry with key, title,
// summary and default value read from the XML attributes, stored in the default shared preferences
// through the manager, shown as one row the fragment builds and bound through
// onBindViewHolder(PreferenceViewHolder).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.holder.ClickDispatcher;

public class Preference {
    /** Called before a user change is stored; returning false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** The context the preference was created with. */
    public final Context mContext;
    /** The change listener the app sets. */
    public OnPreferenceChangeListener mOnChangeListener;

    protected final String key;
    protected final CharSequence title;
    protected CharSequence summary;
    protected final String defaultValue;
    protected PreferenceManager manager;
    private PreferenceViewHolder holder;

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.mContext = context;
        CharSequence keyText = attrText(context, attrs, "key");
        this.key = keyText == null ? null : keyText.toString();
        this.title = attrText(context, attrs, "title");
        this.summary = attrText(context, attrs, "summary");
        CharSequence def = attrText(context, attrs, "defaultValue");
        this.defaultValue = def == null ? null : def.toString();
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /** An android: attribute as text, resolving a resource reference; null when absent. */
    static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (res != 0) {
            TypedValue value = new TypedValue();
            context.getResources().getValue(res, value, true);
            return value.coerceToString();
        }
        return attrs.getAttributeValue(ANDROID_NS, name);
    }

    /** An android: array attribute (a resource reference); null when absent. */
    static CharSequence[] attrArray(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return res == 0 ? null : context.getResources().getTextArray(res);
    }

    /** Attaches to the manager and sets the stored value, or stores the default if none is stored. */
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        this.manager = preferenceManager;
        if (key == null) {
            return;
        }
        boolean stored = preferenceManager.getSharedPreferences().contains(key);
        if (stored || defaultValue != null) {
            onSetInitialValue(stored);
        }
    }

    /** Reads the stored value (or the default when nothing is stored) and stores it. */
    protected void onSetInitialValue(boolean stored) {
    }

    /** Detaches from the manager. */
    public void onDetached() {
        this.manager = null;
    }

    /** Sets the summary and refreshes the row. */
    public void setSummary(CharSequence newSummary) {
        this.summary = newSummary;
        notifyChanged();
    }

    /** The summary the row shows. */
    protected CharSequence getSummaryText() {
        return summary;
    }

    /** Binds the row: title, summary, click. */
    public void onBindViewHolder(PreferenceViewHolder rowHolder) {
        this.holder = rowHolder;
        View row = rowHolder.itemView;
        TextView titleView = row.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
        TextView summaryView = row.findViewById(android.R.id.summary);
        CharSequence shown = getSummaryText();
        if (summaryView != null) {
            summaryView.setText(shown);
            summaryView.setVisibility(shown == null || shown.length() == 0 ? View.GONE : View.VISIBLE);
        }
        row.setOnClickListener(new ClickDispatcher(this, 9));
    }

    /** A row click. */
    public void performClick(View view) {
        onClick();
    }

    /** What a row click does; nothing for a plain preference. */
    protected void onClick() {
    }

    /** Asks the change listener whether to take the new value. */
    protected boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    /** Binds the row again after a change. */
    protected void notifyChanged() {
        if (holder != null) {
            onBindViewHolder(holder);
        }
    }
}
