/*
 * Older settings model with one training at the top level. @Keep stops the shrinker from renaming
 * or removing its fields. toTrainingPresets turns that training into three identical presets named
 * A, B and C.
 */
package cz.galmetra.boxing.round.interval.timer2.model;

import androidx.annotation.Keep;

/**
 * The older settings layout: one training (round length, rest time, round count) at the top
 * level instead of the presets array.
 */
@Keep
public class BoxingTimerSettingsV13 {
    public int roundLength;
    public int restTime;
    public int roundCount;

    /**
     * The old training becomes presets A, B and C. Null when the old data holds no training.
     */
    public TrainingPreset[] toTrainingPresets() {
        // Only round length and count must be positive; rest time may be anything. For example, 0
        // rounds gives null.
        if (roundLength <= 0 || roundCount <= 0) {
            return null;
        }
        return new TrainingPreset[] {
                new TrainingPreset("A", roundLength, restTime, roundCount),
                new TrainingPreset("B", roundLength, restTime, roundCount),
                new TrainingPreset("C", roundLength, restTime, roundCount)
        };
    }
}
