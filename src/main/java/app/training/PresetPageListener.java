/*
 * Keeps TrainingSettingsFragment's training-length label in step with the preset pager. When a
 * page is selected, it finds the preset at that index and shows its formatted training length. The
 * scroll callbacks do nothing.
 */
package app.training;

import app.adapter.PresetAdapter;
import app.pager.PageChangeListener;
import app.util.TimeFormatter;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

public final class PresetPageListener implements PageChangeListener {
    public final TrainingSettingsFragment owner;

    public PresetPageListener(TrainingSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        PresetAdapter adapter = this.owner.presetAdapter;
        TrainingPreset preset = null;
        // Indices outside 0 to length-1 leave the label unchanged. With three presets, position 3
        // finds none.
        if (position >= 0) {
            TrainingPreset[] presets = adapter.presets;
            int last = presets.length - 1;
            if (position <= last) {
                preset = presets[position];
            }
        } else {
            adapter.getClass();
        }
        if (preset != null) {
            this.owner.durationLabel.setText(TimeFormatter.format(preset.getTrainingLength()));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }
}
