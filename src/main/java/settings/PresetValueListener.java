/*
 * One instance ties a row's value changes to a single preset field. The list's display is
 * refreshed after every write.
 */
package settings;

import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsList;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

/**
 * Writes a row's value into field 0 (round length), 1 (rest time) or 2 (round count) of the
 * preset, then refreshes the length label and saves the settings.
 */
public final class PresetValueListener implements ValueChangedCallback {
    public final TrainingSettingsList list;
    public final TrainingPreset preset;
    public final int field;

    public PresetValueListener(TrainingSettingsList list, TrainingPreset preset, int field) {
        this.list = list;
        this.preset = preset;
        this.field = field;
    }

    @Override
    public void onValueChanged(int value) {
        // field is not range-checked. Any value other than 0 or 1, such as 3 or -1, sets the round
        // count.
        if (field == 0) {
            preset.setRoundLength(value);
        } else if (field == 1) {
            preset.setRestTime(value);
        } else {
            preset.setRoundCount(value);
        }
        // Runs after every change, so the display reflects the value just written.
        TrainingSettingsList.updateDisplay(list);
    }
}
