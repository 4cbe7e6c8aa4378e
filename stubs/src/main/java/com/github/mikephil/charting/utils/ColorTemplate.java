// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Marks "no color": a circle hole of this color is cut out instead of painted. */
    public static final int COLOR_NONE = 0x00112233;
}
