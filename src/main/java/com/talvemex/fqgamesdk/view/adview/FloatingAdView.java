/*
 * Keeps one banner container and moves it between activities. attach must be called first, because
 * container and add both read the stored activity. add then places the container at the bottom of
 * that activity's content view, full width and as tall as its content.
 */
package com.talvemex.fqgamesdk.view.adview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The banner's frame. It floats at the bottom of whichever activity is in front: attach names the
 * activity, add moves the frame into it.
 */
public class FloatingAdView {
    private static FloatingAdView instance;
    private Activity activity;
    private RelativeLayout container;

    public static FloatingAdView get() {
        if (instance == null) {
            instance = new FloatingAdView();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public RelativeLayout container() {
        if (container == null) {
            // Built once, from the application context of the first attached activity. After that
            // the same view, and whatever it holds, is reused in every later activity.
            container = new RelativeLayout(activity.getApplicationContext());
        }
        return container;
    }

    public void add() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        RelativeLayout frame = container();
        // If the container is already in this activity's content, nothing changes. Otherwise it is
        // first removed from its old parent, because a view can have only one parent.
        if (frame.getParent() == content) {
            return;
        }
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        content.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
