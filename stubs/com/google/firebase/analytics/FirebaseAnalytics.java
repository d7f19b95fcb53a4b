// Stand-in for Firebase Analytics (not served here): nothing is sent; the user id and each logged
// event are kept in memory, in order, for a run to print and a test to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Every call is kept as given, unlike Firebase Analytics, which drops events with invalid
     * names.
     */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(name + " " + params + (userId == null ? "" : " user=" + userId));
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }
}
