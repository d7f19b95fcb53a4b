/*
 * A single shared holder puts one view into an activity's content frame, and can lay that view out
 * again or remove it. attach must run before addView, because addView adds the view to the
 * container that attach looks up, and a null container throws.
 */
package com.talvemex.fqgamesdk.ball.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the float ball in the content frame of the activity it is attached to, above the game.
 */
public class FloatBallWindow {
    /**
     * Created on the first getInstance call and kept for as long as the class is loaded.
     */
    private static FloatBallWindow instance;
    private FrameLayout container;
    private View view;

    public static FloatBallWindow getInstance() {
        if (instance == null) {
            instance = new FloatBallWindow();
        }
        return instance;
    }

    public void attach(Activity activity) {
        // Only the container reference changes here, so a view that is already added stays in the
        // old activity's frame until remove runs.
        container = activity.findViewById(android.R.id.content);
    }

    public void addView(View view, FrameLayout.LayoutParams params) {
        // Any earlier view is detached first, so the holder tracks at most one view at a time.
        remove();
        this.view = view;
        container.addView(view, params);
    }

    public void updateLayout(FrameLayout.LayoutParams params) {
        if (view != null) {
            view.setLayoutParams(params);
        }
    }

    public void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
