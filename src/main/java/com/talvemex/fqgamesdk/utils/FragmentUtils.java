/*
 * Each method runs one fragment transaction on the given container; they differ only in replace or
 * add and in back stack use.
 */
package com.talvemex.fqgamesdk.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a login screen into a container. Screens that are added or shown go on the back stack, so
 * back returns to the screen before them; a replaced screen does not.
 */
public class FragmentUtils {

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commitAllowingStateLoss commits even after the activity has saved its state instead of
        // throwing, but the change is lost if that state is restored.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
