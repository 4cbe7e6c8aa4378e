// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    /** Label size in pixels, set by the renderer. */
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    protected float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4.f);
        // Entries sit on whole x values (indexes), so labels never come closer than one step.
        mGranularity = 1f;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
