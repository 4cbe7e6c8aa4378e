/*
 * A LinearLayoutManager whose smooth scrolls to a position move at a fixed 35 ms per inch of
 * travel, converted to pixels with the screen density, while layout and instant scrolling are
 * inherited unchanged.
 */
package com.fennovo.jizhang.module.bill.year;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * SpeedyLinearLayoutManager
 * 设置平滑移动速度
 */

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {


        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            private static final float MILLISECONDS_PER_INCH = 35f;

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: at 480 dpi it is 35 / 480 ≈ 0.073 ms, so
                // 1000 pixels of travel take about 73 ms. Denser screens get a smaller value per
                // pixel, so an inch takes the same time on every screen.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }


            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to LinearSmoothScroller, which asks its layout manager (this class)
                // for the direction toward the target, so scrolling behaves as in the base class.
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target has to be set before startSmoothScroll, which starts the animation toward it.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
