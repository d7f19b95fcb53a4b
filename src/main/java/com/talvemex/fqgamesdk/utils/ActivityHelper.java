/*
 * Keeps weak references to registered activities; finishAll finishes every one still alive and not
 * already finishing, then empties the list. Both methods lock on the class, so a register never
 * lands halfway through a finishAll.
 */
package com.talvemex.fqgamesdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's own full-screen activities, so that leaving the game closes them too.
 */
public class ActivityHelper {
    /**
     * Weak references let a destroyed activity be collected while it is still listed; entries stay
     * until finishAll clears them.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
