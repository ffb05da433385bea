/*
 * Abstract preference row that puts a button in the row's widget frame. Subclasses supply the
 * label resource and implement onClick, which runs both when the button is pressed and when the
 * row is clicked.
 */
package cz.galmetra.boxing.round.interval.timer2.view.prefs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * A settings row with a button labelled getLabelRes(); the button and the row run onClick.
 */
public abstract class ButtonPreference extends Preference implements View.OnClickListener {
    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes defStyleRes 0, so only defStyleAttr styles the row.
        super(context, attrs, defStyleAttr, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLabelRes();

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = holder.itemView.findViewById(android.R.id.widget_frame);
        // A layout without a widget frame gets no button, but clicking the row still reaches
        // onClick.
        if (frame != null) {
            Button button = new Button(mContext);
            // getLabelRes must return a string resource id, which setText(int) looks up.
            button.setText(getLabelRes());
            button.setOnClickListener(this);
            // Cleared first because a recycled row view may already hold a button from an earlier
            // bind.
            frame.removeAllViews();
            frame.addView(button);
        }
    }

    @Override
    public void performClick(View view) {
        // A row click goes straight to onClick with the row view.
        onClick(view);
    }
}
