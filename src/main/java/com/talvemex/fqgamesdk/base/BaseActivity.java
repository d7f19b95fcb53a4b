/*
 * Sends the back key to the fragment in content_fl only when it is a BaseFragment; any other
 * fragment, or none, gets the activity's default back handling.
 */
package com.talvemex.fqgamesdk.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvemex.fqgamesdk.utils.AppUtils;

public class BaseActivity extends FragmentActivity {

    /**
     * Back goes to the screen shown in content_fl first, so it can step back within its own flow.
     */
    @Override
    public void onBackPressed() {
        // The container id is looked up by name at runtime, and when no fragment is found the
        // instanceof test is false, so default back runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(AppUtils.getResourceId("content_fl", "id"));
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
