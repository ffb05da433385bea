/*
 * The panel of three TrainingSettingsRow steppers for round length, rest time and round count.
 * onFinishInflate finds the rows and gives each an icon, title, formatter and range. setValue
 * shows a preset's numbers and gives each row a PresetValueListener for that preset. The static
 * updateDisplay refreshes the owning fragment's total-duration label and saves AppSettings.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.view;

import app.training.TrainingSettingsFragment;

import app.adapter.PresetAdapter;
import settings.PresetValueListener;
import app.adapter.ValueChangeListener;

import numbers.NumberFormatter;

import formatters.TimeFormatter;


import app.settings.AppSettings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

public class TrainingSettingsList extends LinearLayout {

    public TrainingSettingsRow roundLengthRow;
    public TrainingSettingsRow restTimeRow;
    public TrainingSettingsRow roundCountRow;

    /**
     * updateDisplay casts this to TrainingSettingsFragment, so any other ValueChangeListener
     * implementation makes it throw ClassCastException.
     */
    public ValueChangeListener valueChangeListener;

    public TrainingSettingsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without a listener nothing is shown or saved.
     */
    public static void updateDisplay(TrainingSettingsList instance) {
        if (instance.valueChangeListener != null) {
            TrainingSettingsFragment fragment = (TrainingSettingsFragment)instance.valueChangeListener;
            PresetAdapter adapter = fragment.presetAdapter;
            int currentItem = fragment.viewPager.getCurrentItem();
            TrainingPreset preset = null;
            // The bounds check turns a page index outside the adapter's presets array into a null
            // preset instead of an exception.
            if (currentItem >= 0 && currentItem <= adapter.presets.length - 1) {
                preset = adapter.presets[currentItem];
            }
            if (preset != null) {
                fragment.durationLabel.setText(app.util.TimeFormatter.format(preset.getTrainingLength()));
            }

            // Settings are saved even when no preset matched the current page.
            AppSettings.INSTANCE.save(fragment.getContext());
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Inner rows
        roundLengthRow = (TrainingSettingsRow)findViewById(R.id.round_length);
        // The rows have already run their own onFinishInflate, which fills in the icon and title
        // views these setters use.
        roundLengthRow.setIcon(R.drawable.ic_alarm_white_24dp);
        roundLengthRow.setTitle(R.string.round_length);
        roundLengthRow.setFormatProvider(new TimeFormatter(5));
        // Range 5 to 30 * 60 = 1800 in steps of AppSettings.timeStep; setRange also shows 0, and
        // no callback has been attached yet, so no preset is written.
        roundLengthRow.setRange(5, 30 * 60, AppSettings.timeStep);

        restTimeRow = (TrainingSettingsRow)findViewById(R.id.rest_time);
        restTimeRow.setIcon(R.drawable.ic_avatar_white_24dp);
        restTimeRow.setTitle(R.string.rest_time);
        restTimeRow.setFormatProvider(new TimeFormatter(5));
        restTimeRow.setRange(5, 30 * 60, AppSettings.timeStep);

        roundCountRow = (TrainingSettingsRow)findViewById(R.id.round_count);
        roundCountRow.setIcon(R.drawable.ic_book_white_24dp);
        roundCountRow.setTitle(R.string.round_count);
        roundCountRow.setFormatProvider(new NumberFormatter(5));
        // Round count runs from 1 to 100 one at a time.
        roundCountRow.setRange(1, 100, 1);
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    /**
     * A null preset leaves the rows and their listeners unchanged.
     */
    public void setValue(TrainingPreset preset) {
        if(preset == null)
            return;

        // The rows drop the previous preset's listeners first, so showing this preset's values
        // does not write them into that one.
        roundLengthRow.setOnValueChanged(null);
        restTimeRow.setOnValueChanged(null);
        roundCountRow.setOnValueChanged(null);
        // Each value is shown before its new listener is attached, so loading a preset does not
        // immediately report its own values back to it.
        roundLengthRow.setValue(preset.getRoundLength());
        roundLengthRow.setOnValueChanged(new PresetValueListener(this, preset, 0));
        restTimeRow.setValue(preset.getRestTime());
        restTimeRow.setOnValueChanged(new PresetValueListener(this, preset, 1));
        roundCountRow.setValue(preset.getRoundCount());
        roundCountRow.setOnValueChanged(new PresetValueListener(this, preset, 2));
    }
}
