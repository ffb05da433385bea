package app.adapter;

/**
 * The screen whose preset pages edit values; TrainingSettingsList.updateDisplay refreshes it.
 */
public interface ValueChangeListener {
}
