package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics). Nothing is
 * sent anywhere: the events are kept in memory, in order, where a test can read them through
 * {@link #getLoggedEvents()}. One instance per application.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Event> events = new ArrayList<Event>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** The application's analytics instance. */
    public static FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /** Records the event with its parameters. */
    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params));
    }

    /** Test hook: the events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<Event>(events));
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
