// Stand-in for Firebase Analytics: one instance per application; the events logged through its
// field `a` are only recorded (see EventLog), nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context application;
    public final EventLog a = new EventLog();

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Another application context gets a fresh instance and log; Firebase keeps one.
        if (instance == null || instance.application != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }
}
