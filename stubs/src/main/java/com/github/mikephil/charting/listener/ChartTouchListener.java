// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Touch handling of a chart: a tap highlights the nearest value (a second tap on it clears it),
 * dragging moves the highlight when highlight-per-drag is on, and the gesture listener hears of
 * every gesture.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * No code in this stub sets the zoom or rotate gestures; in MPAndroidChart, chart touch
     * listeners zoom on pinch and rotate pie charts.
     */
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected Highlight mLastHighlighted;
    protected final GestureDetector mGestureDetector;
    protected final Chart<?> mChart;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public ChartTouchListener(Chart<?> chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                if (l != null) l.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = android.view.ViewConfiguration.get(mChart.getContext()).getScaledTouchSlop();
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) {
                    mDragging = true;
                }
                if (mDragging && mChart instanceof BarLineChartBase) {
                    BarLineChartBase<?> chart = (BarLineChartBase<?>) mChart;
                    if (chart.isDragEnabled()) {
                        mLastGesture = ChartGesture.DRAG;
                        // A sideways drag stays with the chart; an upright one may scroll the parent.
                        if (Math.abs(event.getX() - mDownX) >= Math.abs(event.getY() - mDownY)) {
                            disallowParentIntercept(true);
                        }
                        if (chart.isHighlightPerDragEnabled()) {
                            performHighlightDrag(event);
                        }
                        // Only reports the distance, so the chart is not panned; MPAndroidChart's
                        // bar-line touch listener moves the chart's view matrix before reporting.
                        if (l != null) l.onChartTranslate(event, event.getX() - mDownX, event.getY() - mDownY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                if (l != null) l.onChartGestureEnd(event, mLastGesture);
                mLastGesture = ChartGesture.NONE;
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = mChart.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    private void performHighlightDrag(MotionEvent e) {
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(mLastHighlighted)) {
            mLastHighlighted = h;
            mChart.highlightValue(h, true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        // Only notifies here; MPAndroidChart's bar-line listener also zooms in on a double tap
        // when double-tap zoom is on and the chart has entries.
        if (l != null) l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
