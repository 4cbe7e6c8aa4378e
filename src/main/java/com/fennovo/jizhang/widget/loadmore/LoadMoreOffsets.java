package com.fennovo.jizhang.widget.loadmore;

import android.graphics.PointF;

/**
 * Where the footer of a LoadMoreContainer is. Positions are 0 at the start and negative while the
 * content is pulled up; the thresholds compare magnitudes. Every position change goes through
 * setCurrentPos so the last position stays known for the hasJust* checks.
 */
public class LoadMoreOffsets {

    private static final float RATIO_OF_FOOTER_TO_LOAD_MORE = 1.2f;
    private static final float RESISTANCE = 1.7f;

    private final PointF lastPoint = new PointF();
    private float offsetX;
    private float offsetY;
    private boolean underTouch;
    private int currentPos = 0;
    private int lastPos = 0;
    private int pressedPos = 0;
    private int footerHeight = 0;
    private int offsetToLoadMore = 0;
    private int offsetToKeepWhileLoading = -1;
    private int loadCompletePos = 0;

    public void onPressDown(float x, float y) {
        underTouch = true;
        pressedPos = currentPos;
        lastPoint.set(x, y);
    }

    /**
     * The offsets are per-event deltas; the vertical one is damped by the resistance.
     */
    public void onMove(float x, float y) {
        offsetX = x - lastPoint.x;
        offsetY = (y - lastPoint.y) / RESISTANCE;
        lastPoint.set(x, y);
    }

    public void onRelease() {
        underTouch = false;
    }

    public void onLoadComplete() {
        loadCompletePos = currentPos;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getLastPos() {
        return lastPos;
    }

    public void setCurrentPos(int current) {
        lastPos = currentPos;
        currentPos = current;
    }

    /**
     * The load-more offset follows the footer height: 1.2 times it.
     */
    public void setFooterHeight(int height) {
        footerHeight = height;
        offsetToLoadMore = (int) (RATIO_OF_FOOTER_TO_LOAD_MORE * height);
    }

    public int getOffsetToLoadMore() {
        return offsetToLoadMore;
    }

    public void setOffsetToKeepWhileLoading(int offset) {
        offsetToKeepWhileLoading = offset;
    }

    /**
     * A negative setting, the default, means the footer height.
     */
    public int getOffsetToKeepWhileLoading() {
        return offsetToKeepWhileLoading >= 0 ? offsetToKeepWhileLoading : footerHeight;
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }

    public boolean hasLeftStartPosition() {
        return currentPos < 0;
    }

    public boolean isAwayFromStart() {
        return currentPos != 0;
    }

    public boolean hasJustLeftStartPosition() {
        return lastPos == 0 && hasLeftStartPosition();
    }

    public boolean hasJustBackToStartPosition() {
        return lastPos != 0 && isInStartPosition();
    }

    public boolean hasMovedAfterPressedDown() {
        return currentPos != pressedPos;
    }

    /**
     * Pulling down past the start would give a positive position.
     */
    public boolean willOverStart(int to) {
        return to > 0;
    }

    public boolean isAlreadyAt(int to) {
        return currentPos == to;
    }

    public boolean isOverOffsetToLoadMore() {
        return Math.abs(currentPos) >= offsetToLoadMore;
    }

    public boolean isOverOffsetToKeepWhileLoading() {
        return Math.abs(currentPos) > getOffsetToKeepWhileLoading();
    }

    public boolean hasJustCrossedLoadMoreLine() {
        return Math.abs(lastPos) < offsetToLoadMore && Math.abs(currentPos) >= offsetToLoadMore;
    }

    public boolean hasJustReachedFooterHeight() {
        return Math.abs(lastPos) < footerHeight && Math.abs(currentPos) >= footerHeight;
    }

    /**
     * True once the footer is pulled at least as far as where the last load completed.
     */
    public boolean hasCrossedFinishPosition() {
        return Math.abs(currentPos) >= Math.abs(loadCompletePos);
    }
}
