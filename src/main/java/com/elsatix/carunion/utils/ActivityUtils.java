package com.elsatix.carunion.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Helpers for the activities that host one fragment each.
 */
public class ActivityUtils {

    /**
     * Puts the fragment into the container frameId under the given tag.
     */
    public static void replaceFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, @IdRes int frameId,
                                                 String tag) {
        fragmentManager.beginTransaction()
                .replace(frameId, fragment, tag)
                .commit();
    }
}
