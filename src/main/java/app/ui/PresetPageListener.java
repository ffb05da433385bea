/*
 * Keeps the training length label in step with the pager. Each time a page is selected, its
 * preset's length is formatted into the owning TrainingSettingsFragment's label.
 */
package app.ui;

import app.adapter.PresetAdapter;
import app.pager.PageChangeListener;
import app.util.TimeFormatter;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

public final class PresetPageListener implements PageChangeListener {
    public final TrainingSettingsFragment presetsHolder;

    public PresetPageListener(TrainingSettingsFragment trainingSettingsFragment) {
        this.presetsHolder = trainingSettingsFragment;
    }

    /**
     * Scroll state and offsets are ignored; only page selection updates the label.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public final void onPageSelected(int position) {
        TrainingSettingsFragment presetsHolder = this.presetsHolder;
        PresetAdapter presetAdapter = presetsHolder.presetAdapter;
        TrainingPreset trainingPreset = null;
        // Only an index inside the presets array gives a preset. Any other position leaves the
        // label unchanged.
        if (position >= 0 && position <= presetAdapter.presets.length - 1) {
            trainingPreset = presetAdapter.presets[position];
        } else {
            presetAdapter.getClass();
        }
        if (trainingPreset != null) {
            presetsHolder.trainingLengthLabel.setText(TimeFormatter.format(trainingPreset.getTrainingLength()));
        }
    }
}
