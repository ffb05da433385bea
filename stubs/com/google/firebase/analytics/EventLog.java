// Stand-in for the Firebase Analytics event sink behind FirebaseAnalytics.a: zza(name, params)
// records the event in `events`, in order, for tests to read.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventLog {
    public final List<Event> events = new ArrayList<>();

    public synchronized void zza(String name, Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
