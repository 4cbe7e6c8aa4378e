// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.data;

/** One slice; its value is kept as y. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
