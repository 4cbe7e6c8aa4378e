/*
 * Reads the screen size and density from the context's DisplayMetrics and converts between pixels
 * and dp.
 */
package com.fennovo.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for sizing ad slots.
 */
public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Width in pixels divided by density: for example, 1080 px at density 2.75 gives about 392.7
     * dp.
     */
    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float px2dip(Context context, float px) {
        return px / metrics(context).density;
    }
}
