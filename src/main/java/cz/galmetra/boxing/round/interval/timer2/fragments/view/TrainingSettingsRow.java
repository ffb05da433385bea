/*
 * A card that holds one bounded integer with a title, icon and text display. Two
 * TrainingSettingsButtons step it down or up through StepClickListener, and every change is
 * clamped to the range, formatted into the value text and reported to the ValueChangedCallback.
 * The child views are looked up in onFinishInflate, so the setters that touch them work only after
 * inflation.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.view;

import settings.StepClickListener;
import settings.ValueFormatter;
import settings.ValueChangedCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import cz.galmetra.boxing.round.interval.timer2.R;

public class TrainingSettingsRow extends CardView {
    public int value = 0;
    public int step;
    public int minValue;
    public int maxValue;
    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;
    public ValueChangedCallback onValueChanged;
    public ValueFormatter formatProvider;

    public TrainingSettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only updates the display and notifies the callback; the value field itself is changed by the
     * callers.
     */
    private void setValueInternal(int valueToSet) {
        if (formatProvider != null) {
            valueView.setText(formatProvider.format(valueToSet));
        }

        if (onValueChanged != null) {
            onValueChanged.onValueChanged(valueToSet);
        }
    }

    public final void decrement() {
        value -= step;
        // Example: value 10, step 15, min 5 gives -5, which is clamped to 5 with a toast; the
        // callback still fires with 5.
        if (value < minValue) {
            value = minValue;
            Toast.makeText(getContext(), R.string.min_value_reached, Toast.LENGTH_SHORT).show();
        }
        setValueInternal(value);
    }

    public final void increment() {
        value += step;
        // Already at max, another press still clamps, shows the toast again and reports the same
        // value once more.
        if (value > maxValue) {
            value = maxValue;
            Toast.makeText(getContext(), R.string.max_value_reached, Toast.LENGTH_SHORT).show();
        }
        setValueInternal(value);
    }

    public final void setRange(int min, int max, int stepValue) {
        minValue = min;
        maxValue = max;
        step = stepValue;
        // Shows 0 and reports 0 to any attached callback, but leaves the value field as it was.
        setValueInternal(0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        iconView = findViewById(R.id.training_settings_row_icon);
        titleView = findViewById(R.id.training_settings_row_title);
        valueView = findViewById(R.id.training_settings_row_value);

        TrainingSettingsButton decrementButton = findViewById(R.id.training_settings_row_decrement);
        // One StepClickListener is made for each button, told apart by its second argument.
        decrementButton.setCustomOnClickListener(new StepClickListener(this, 0));

        TrainingSettingsButton incrementButton = findViewById(R.id.training_settings_row_increment);
        incrementButton.setCustomOnClickListener(new StepClickListener(this, 1));
    }

    public void setFormatProvider(ValueFormatter formatter) {
        formatProvider = formatter;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setOnValueChanged(ValueChangedCallback callback) {
        onValueChanged = callback;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setValue(int value) {
        this.value = value;
        // Unlike setRange, this stores the value too, so later steps start from it.
        setValueInternal(value);
    }
}
