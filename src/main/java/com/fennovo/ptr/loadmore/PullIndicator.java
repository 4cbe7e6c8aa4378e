/*
 * Tracks a pull gesture: touch coordinates, the current and previous positions, and thresholds
 * derived from a height. Touch input arrives through onPressDown, onMove and onRelease, and onMove
 * only records damped per-event deltas. Positions are set separately through setCurrentPos, which
 * shifts the old value into previousPos. The is/has queries compare those positions against zero,
 * the height, the load-more offset, the keep offset and the release position.
 */
package com.fennovo.ptr.loadmore;

import android.graphics.PointF;

    public class PullIndicator {


        /**
         * Stays 0 until setHeight or setOffsetToLoadMore runs; both keep it consistent with ratio.
         */
        protected int offsetToLoadMore = 0;

        private float offsetX, offsetY;
        // record the status of pressing
        private boolean isPressed;
        // current position
        private int currentPos = 0;
        // last position
        private int previousPos = 0;
        // press down position
        private int pressedPos = 0;

        // default ratio is 1.2f
        private float ratio = 1.2f;
        private int height;
        /**
         * Last touch point; onMove measures each delta from it and then moves it there, so offsets
         * are per event, not since press down.
         */
        private PointF pressPoint = new PointF();

        /**
         * Vertical deltas are divided by this, so a 34-pixel move gives offsetY 20.
         */
        private float resistance = 1.7f;

        /**
         * A negative value means unset, and getOffsetToKeep then falls back to height.
         */
        private int offsetToKeep = -1;
        private int releasePos = 0;

        private void recalcOffsetToLoadMore() {
            // Example: height 100 with the default ratio 1.2 gives 120; the cast drops any
            // fraction.
            offsetToLoadMore = (int) (ratio * height);
        }

        protected void setOffsets(float x, float y) {
            this.offsetX = x;
            this.offsetY = y;
        }

        public void setOffsetToKeep(int offset) {
            offsetToKeep = offset;
        }

        public void setOffsetToLoadMore(int offset) {
            // Stores the proportion so that a later setHeight keeps it; offset 150 at height 100
            // stores ratio 1.5.
            this.ratio = offset * 1.0f / height;
            offsetToLoadMore = offset;
        }


        public boolean isMovingDown(int change) {
            return change > 0;
        }

        public boolean isJustOverLoadMore() {
            // True only on the step that crosses: with offset 120, previous 100 and current 130 is
            // true, while previous 125 and current 130 is false.
            return Math.abs(previousPos) < getOffsetToLoadMore() && Math.abs(currentPos) >= getOffsetToLoadMore();
        }

        public int getCurrentPos() {
            return currentPos;
        }

        public int getPreviousPos() {
            return previousPos;
        }

        public int getOffsetToKeep() {
            return offsetToKeep >= 0 ? offsetToKeep : height;
        }

        public int getOffsetToLoadMore() {
            return offsetToLoadMore;
        }

        public float getOffsetX() {
            return offsetX;
        }

        public float getOffsetY() {
            return offsetY;
        }

        public boolean isInReleasePos() {
            return currentPos <= releasePos;
        }

        public boolean isJustBackToStart() {
            // True when the latest setCurrentPos moved from a nonzero position to 0.
            return previousPos != 0 && isAtStart();
        }

        public boolean isJustOverHeight() {
            return Math.abs(previousPos) < height && Math.abs(currentPos) >= height;
        }

        public boolean isJustBelowStart() {
            return previousPos == 0 && isBelowStart();
        }

        public boolean isAboveStart() {
            return currentPos > 0;
        }

        public boolean hasMovedSincePress() {
            // pressedPos is captured at onPressDown, so this reports movement during the current
            // press.
            return currentPos != pressedPos;
        }

        public boolean isBelowStart() {
            return currentPos < 0;
        }

        public boolean isAtPosition(int position) {
            return currentPos == position;
        }

        public boolean isAtStart() {
            return currentPos == 0;
        }

        public boolean isOverOffsetToKeep() {
            return Math.abs(currentPos) > getOffsetToKeep();
        }

        public boolean hasReachedLoadMore() {
            return Math.abs(currentPos) >= getOffsetToLoadMore();
        }


        public boolean isPressed() {
            return isPressed;
        }

        public final void onMove(float x, float y) {
            // Both deltas go to applyMoveOffset, which subclasses may override.
            float offsetX = x - pressPoint.x;
            float offsetY = y - pressPoint.y;
            applyMoveOffset(x, y, offsetX, offsetY);
            pressPoint.set(x, y);
        }

        public void onPressDown(float x, float y) {
            isPressed = true;
            pressedPos = currentPos;
            pressPoint.set(x, y);
        }

        public void onRelease() {
            isPressed = false;
        }

        public void setReleasePos() {
            this.releasePos = currentPos;
        }

        protected void applyMoveOffset(float x, float y, float offsetX, float offsetY) {
            // The horizontal delta is kept as is; only the vertical delta is damped.
            setOffsets(offsetX, offsetY / resistance);
        }

        public final void setCurrentPos(int current) {
            // Passing the same value twice makes both positions equal, so every "just" check
            // returns false.
            previousPos = currentPos;
            currentPos = current;
        }

        public void setHeight(int height) {
            // Recomputes the load-more offset from the stored ratio.
            this.height = height;
            recalcOffsetToLoadMore();
        }
    }
