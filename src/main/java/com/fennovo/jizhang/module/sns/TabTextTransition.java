/*
 * Restyles a tab's title as the indicator reports how selected that tab is. onTransition finds the
 * title TextView, interpolates its color, switches bold on or off and scales its size between two
 * bounds. setColorRange and setTextSizeRange configure it and return this for chaining. Until they
 * are called, color and size are left unchanged and only the bold toggle applies.
 */
package com.fennovo.jizhang.module.sns;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fennovo.jizhang.R;

import color.ColorInterpolator;
import logging.core.Logger;

public class TabTextTransition implements com.shizhefei.view.indicator.Indicator.OnTransitionListener {

    private ColorInterpolator colorEvaluator;
    private float selectedTextSize = -1;
    private float normalTextSize = -1;
    private float textSizeDelta = -1;
    private boolean usePixels = false;

    /**
     * 字号
     * 颜色参数gradient参数
     */
    @Override
    public void onTransition(View tabView, int position, float selectPercent) {
        Logger.d("devuser").log("onTransition position=%d selectPercent=%f",position,selectPercent);
        TextView textView = findTextView(tabView, position);
        if (colorEvaluator != null) {
            // Scales the fraction to 0 to 100 and truncates it, e.g. 0.456 becomes 45. The 100
            // given to ColorInterpolator in setColorRange uses the same scale.
            int progress = (int) (selectPercent * 100);
            textView.setTextColor(colorEvaluator.interpolate(progress));
        }
        // The threshold makes a tab bold just before it is fully selected and normal again soon
        // after it starts leaving.
        if (selectPercent >= 0.9f) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Sizes stay -1 until setTextSizeRange stores positive values. Size is linear in the
        // fraction, e.g. normal 14 and selected 18 at 0.5 gives 14 + 4 × 0.5 = 16.
        if (normalTextSize > 0 && selectedTextSize > 0) {
            if (usePixels) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize + textSizeDelta * selectPercent);
            } else {
                // The one-argument setTextSize interprets the value in sp.
                textView.setTextSize(normalTextSize + textSizeDelta * selectPercent);
            }
        }
    }

    /**
     * Ignores position and always looks up tv_title. It is public and non-final so a subclass can
     * return a different view.
     */
    public TextView findTextView(View tabView, int position) {
        return ((TextView) tabView.findViewById(R.id.tv_title));
    }

    public final TabTextTransition setColorRange(int color1, int color2) {
        colorEvaluator = new ColorInterpolator(color2, color1, 100);
        return this;
    }

    public final TabTextTransition setTextSizeRange(float selectedTextSize, float normalTextSize) {
        this.usePixels = false;
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
        // The difference is computed once so onTransition only multiplies. It is negative when the
        // selected size is smaller.
        this.textSizeDelta = selectedTextSize - normalTextSize;
        return this;
    }
}
