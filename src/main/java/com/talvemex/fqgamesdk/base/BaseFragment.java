/*
 * Base class for the login screens. It keeps the host activity and context from onAttach, wires an
 * optional back arrow to goBack, and holds a loggingIn flag that makes the back key do nothing
 * while a login is in progress. Subclasses set the flag through markLoggingIn and clear it through
 * cancelLogin; onReturn and hideAccountPopup are empty hooks for them to override.
 */
package com.talvemex.fqgamesdk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvemex.fqgamesdk.utils.AppUtils;

/**
 * Login screens shown in the login activity's content_fl. The root view takes every touch, so
 * touches do not reach the screen underneath.
 */
public class BaseFragment extends Fragment implements View.OnTouchListener {
    protected Activity activity;
    protected Context context;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread whichever thread posts
     * it.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The back arrow of the layout (back_iv), when it has one.
     */
    protected ImageView backImageView;
    protected boolean loggingIn = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity is null when getActivity returns nothing; goBack checks for that before
        // finishing.
        this.activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backImageView = view.findViewById(AppUtils.getResourceId("back_iv", "id"));
        if (backImageView != null) {
            backImageView.setOnClickListener(v -> goBack());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Nothing in this class clears the flag again, so a subclass has to call cancelLogin or the
     * back key stays blocked.
     */
    protected void markLoggingIn() {
        loggingIn = true;
        hideKeyboard();
    }

    protected void cancelLogin() {
        loggingIn = false;
    }

    protected void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for plain hiding; when the fragment has no view, as before it is created
            // or after it is destroyed, nothing happens.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Steps back to the previous screen, or closes the activity when this is the first one.
     */
    protected void goBack() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void onBackPressed() {
        if (!loggingIn) {
            goBack();
        }
    }

    public void onReturn() {
    }

    public void hideAccountPopup() {
    }
}
