// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {
    private static final Rect textBounds = new Rect();

    public static float convertDpToPixel(float dp) {
        // This stub reads the system display density directly, while the library uses metrics
        // stored by Utils.init and returns dp unchanged when they are not set.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        textBounds.set(0, 0, 0, 0);
        String s = text == null ? "" : text;
        paint.getTextBounds(s, 0, s.length(), textBounds);
        return textBounds.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        return m.descent - m.ascent;
    }

    /** Rounds to one significant digit: 0.0347 gives 0.03, 345 gives 300. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Decimal digits needed to show numbers spaced by the given step. */
    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i) || i == 0) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }
}
