/*
 * Reads screen size from the Application given to ScratchSDK.init, in pixels or whole dp, and
 * detaches views from their parents.
 */
package com.eltavex.scratch.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.eltavex.scratch.ScratchSDK;

/**
 * Screen sizes come from the started Application's display metrics.
 */
public class ViewUtils {

    /**
     * ScratchSDK.init must have run first; before that getApplication returns null and this throws
     * a NullPointerException.
     */
    private static DisplayMetrics metrics() {
        return ScratchSDK.getInstance().getApplication().getResources().getDisplayMetrics();
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = metrics();
        // Pixels are divided by density and the result truncated: 1080 px at density 2.625 is
        // 411.43, giving 411 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Does nothing for null, or for a view whose parent is not a ViewGroup, such as a detached
     * one.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
