/*
 * Keeps the boxing timer's settings: the training presets are stored as one JSON string in shared
 * preferences, and the other options are read straight from separate preference keys. loadDefault
 * reads that JSON with Jackson. If parsing fails it tries the older BoxingTimerSettingsV13 layout,
 * and if nothing loads it falls back to the built-in presets. save writes the JSON back. The
 * option getters turn a stored index string into a value through fixed tables. They fall back to a
 * default when the context is null or the stored value is missing, not numeric or out of range.
 */
package cz.galmetra.boxing.round.interval.timer2.model;

import prefs.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.galmetra.boxing.round.interval.timer2.R;

@Keep
public class BoxingTimerSettings {
        
        /**
         * Preference key holding the whole JSON document; only the presets end up in it, because
         * every other getter takes an argument and so is not a Jackson property.
         */
        private static final String PREFS = "bt_settings";
        
        /**
         * Keys for options stored outside the JSON: countdown, notice and gong hold an index
         * string into the tables below, and the rest hold booleans.
         */
        private static final String COUNTDOWN_DURATION = "countdown_duration";
        private static final String END_OF_ROUND_NOTICE = "end_of_round_notice";
        private static final String SOUND_ENABLED = "sound_enabled";
        private static final String VIBRATIONS_ENABLED = "vibrations_enabled";
        private static final String CLOCK_ROTATION_ENABLED = "clock_rotation_enabled";
        private static final String GONG_TYPE = "gong_type";
        
        /**
         * The default countdown is index 1, which is 5.
         */
        private static final Integer[] COUNTDOWN_DURATION_VALUES = { 3, 5, 10 };
        /**
         * Index 0 maps to null, so a stored "0" and a missing key give the same result from
         * getEndOfRoundNoticeTime.
         */
        private static final Integer[] END_OF_ROUND_NOTICE_VALUES = { null, 3, 5, 10, 20 };
        /**
         * Raw resource ids; the stored gong index selects one of these four.
         */
        private static final Integer[] GONG_TYPE_VALUES = { R.raw.gong_1, R.raw.gong_2, R.raw.gong_3, R.raw.gong_4 };
        
        /**
         * One shared mapper is used for both reading and writing.
         */
        private static final ObjectMapper mapper = new ObjectMapper();
        
        /**
         * Used whenever nothing is loaded: three presets named A, B and C, each with round length
         * 180, rest 60 and 5 rounds.
         */
        private TrainingPreset[] presets = new TrainingPreset[] {
                        new TrainingPreset("A", 180, 60, 5),
                        new TrainingPreset("B", 180, 60, 5),
                        new TrainingPreset("C", 180, 60, 5)
        };
        
        /**
         * Parses the stored string as an index into values, so "2" against
         * COUNTDOWN_DURATION_VALUES gives 10. Null, non-numeric text and out-of-range indexes such
         * as "7" all return null.
         */
        private Integer getArrayValue(String value, Integer[] values) {
                try {
                        if (value != null) {
                                int index = Integer.parseInt(value);
                                if (index >= 0 && index < values.length) {
                                        return values[index];
                                }
                        }
                } catch (Exception e) {
                        // Parse errors are logged and swallowed so that callers can apply their
                        // own default.
                        e.printStackTrace();
                }
                return null;
        }
        
        public static BoxingTimerSettings loadDefault(Context context) {
                
                if (context != null) {
                        // Reads the JSON from the same preferences file that the option getters
                        // use.
                        String data = context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                        .getString(PREFS, null);

                        if (data != null) {
                                try {
                                        BoxingTimerSettings settings = mapper.readValue(data, BoxingTimerSettings.class);

                                        // Jackson returns null for the JSON literal "null", which
                                        // then falls through to the defaults.
                                        if (settings != null) {
                                                return settings;
                                        }
                                } catch (Exception e) {
                                        e.printStackTrace();

                                        // try to load previous version of settings 
                                        try {
                                                // Only the presets survive from the old layout;
                                                // everything else keeps its default.
                                                BoxingTimerSettingsV13 settingsV13 = mapper.readValue(data, BoxingTimerSettingsV13.class);

                                                if (settingsV13 != null) {
                                                        TrainingPreset[] presets = settingsV13.toTrainingPresets();
                                                        BoxingTimerSettings settings = new BoxingTimerSettings();
                                                        
                                                        // A null preset array from the old layout leaves the
                                                        // three default presets in place.
                                                        if (presets != null) {
                                                                settings.presets = presets;
                                                        }
                                                        
                                                        return settings;
                                                }
                                        } catch (Exception e2) {
                                                e2.printStackTrace();
                                        }
                                }
                        }
                }

                // settings default values
                return new BoxingTimerSettings();
        }
        
        public Integer getCountdownDuration(Context context) {
                if (context != null) {
                        try {
                                // A null result from getArrayValue is treated like a missing value
                                // and gets the default below.
                                Integer value = getArrayValue(context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                        .getString(COUNTDOWN_DURATION, null), COUNTDOWN_DURATION_VALUES);
                                
                                if (value != null) {
                                        return value;
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
                
                // Fallback of 5 for a null context, a missing value or a bad value.
                return COUNTDOWN_DURATION_VALUES[1];
        }
        
        public Integer getEndOfRoundNoticeTime(Context context) {
                if (context != null) {
                        try {
                                Integer value = getArrayValue(context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                        .getString(END_OF_ROUND_NOTICE, null), END_OF_ROUND_NOTICE_VALUES);
                                
                                if (value != null) {
                                        return value;
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
                
                // This fallback is null, so callers must handle a null result.
                return END_OF_ROUND_NOTICE_VALUES[0];
        }

    public int getGongSoundResource(Context context) {
                if (context != null) {
                        try {
                                String value = context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                        .getString(GONG_TYPE, null);
                                
                                if (value != null) {
                                        // The int overload keeps the index in range; only a
                                        // non-numeric value reaches the catch.
                                        return getGongSoundResource(Integer.parseInt(value));
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }

                return GONG_TYPE_VALUES[0];
        }

        /**
         * Any index outside 0 to 3 selects the first gong instead of failing, so "9" gives gong_1.
         */
        public int getGongSoundResource(int index) {
                if (index >= 0 && index < GONG_TYPE_VALUES.length) {
                        return GONG_TYPE_VALUES[index];
                } else {
                        return GONG_TYPE_VALUES[0];
                }
        }

    /**
     * Returns the internal array itself, so element changes made by callers are written out by the
     * next save.
     */
    public TrainingPreset[] getPresets() {
                return presets;
        }
        
        /**
         * This and the two boolean getters below return true when the context is null or the key
         * has never been written.
         */
        public boolean isClockRotationEnabled(Context context) {
                if (context == null) {
                        return true;
                }
                
                return context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                .getBoolean(CLOCK_ROTATION_ENABLED, true);
        }
        
        public boolean isSoundEnabled(Context context) {
                if (context == null) {
                        return true;
                }
                
                return context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                .getBoolean(SOUND_ENABLED, true);
        }
        
        public boolean isVibrationsEnabled(Context context) {
                if (context == null) {
                        return true;
                }
                
                return context.getSharedPreferences(PrefsHelper.preferencesName(context), Context.MODE_PRIVATE)
                                .getBoolean(VIBRATIONS_ENABLED, true);
        }
        
        public void save(Context context) {
                try {
                        // Writes the JSON through PrefsHelper.preferences; failures are logged and
                        // the stored data stays unchanged.
                        SharedPreferences preferences = PrefsHelper.preferences(context);

                        preferences.edit()
                                        .putString(PREFS, toJson())
                                        .apply();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        public String toJson() {
                try {
                        // Serializes only the presets property; returns null if Jackson throws.
                        return mapper.writeValueAsString(this);
                } catch (Exception e) {
                        e.printStackTrace();
                }

                return null;
        }
        
}
