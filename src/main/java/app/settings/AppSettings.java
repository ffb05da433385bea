/*
 * Static holder for app-wide settings. INSTANCE stays null until the application's onCreate
 * assigns it, so nothing may read it earlier.
 */
package app.settings;

import cz.galmetra.boxing.round.interval.timer2.model.BoxingTimerSettings;

/**
 * The settings the app works with, loaded once at start-up by BoxingTimerApplication.
 */
public final class AppSettings {
    public static BoxingTimerSettings INSTANCE;
    /** Step in seconds of the round-length and rest-time rows. */
    public static int timeStep = 15;

    private AppSettings() {
    }
}
