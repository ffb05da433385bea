/*
 * Single-method callback that PresetValueListener implements to receive row values.
 */
package settings;

/**
 * Told each value a TrainingSettingsRow shows.
 */
public interface ValueChangedCallback {
    void onValueChanged(int value);
}
