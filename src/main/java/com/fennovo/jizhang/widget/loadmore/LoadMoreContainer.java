/*
 * Lays out a content child with a footer below it and lets the user drag upward to pull the footer
 * into view and start loading more. dispatchTouchEvent feeds press, move and release positions
 * into LoadMoreOffsets. Vertical drags go through onPullMove to moveContent, which shifts both
 * children, advances loadState and notifies listenerHub. On release, handleRelease starts a load
 * through the LoadMoreHandler or scrolls back with AutoScroller, which replays its motion through
 * onPullMove. loadMoreComplete ends a load no sooner than minLoadingDelay after it began.
 */
package com.fennovo.jizhang.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A {@link ViewGroup} that shows a footer view below its content and loads more when pulled up.
 */
public class LoadMoreContainer extends ViewGroup {
    /**
     * loadState moves from INIT to REACH_TO_LOAD_MORE when the footer is first pulled off the
     * start position, to LOADING in tryTriggerLoad, and to COMPLETE in onLoadDelayEnd.
     * tryCompleteLoad returns it to INIT once the offset is back at the start.
     */
    private static final byte STATE_INIT = 1;
    private static final byte STATE_REACH_TO_LOAD_MORE = 2;
    private static final byte STATE_LOADING = 3;
    private static final byte STATE_COMPLETE = 4;

    private byte loadState = STATE_INIT;
    /**
     * Bit set: the low two bits are load flags (any bit set counts for hasLoadFlag; exactly 2
     * means auto-load), 0x04 is the refresh flag and 0x08 keeps the content in place while the
     * footer moves.
     */
    private int stateFlags = 0;
    private int footerHeight;
    private boolean autoLoadEnabled = true;
    private boolean checkLoadOnMove = false;
    /**
     * Minimum time in milliseconds that the loading state lasts, measured from loadStartTime.
     */
    private int minLoadingDelay = 100;
    private long loadStartTime = 0;
    private int loadMoreScrollDuration = 150;
    private int scrollBackDuration = 300;

    private boolean cancelEventSent = false;
    private MotionEvent lastMotionEvent;
    private boolean loadMoreEnabled = false;
    private boolean horizontalScrollDetected = false;
    /**
     * The horizontal check divides this by four, so the threshold is half the touch slop; for
     * example, a slop of 8 px gives 16 here and a threshold of 4 px.
     */
    private int touchSlopX2;

    private View contentView;
    private View footerView;
    private in.srain.cube.views.ptr.PtrUIHandlerHook refreshCompleteHook;
    private LoadMoreHandler loadMoreHandler;

    private LoadMoreListenerHub listenerHub = LoadMoreListenerHub.create();

    /**
     * Posted by loadMoreComplete when the minimum loading time has not yet passed, and removed on
     * detach.
     */
    private Runnable loadMoreAction = new Runnable() {
        @Override
        public void run() {
            onLoadDelayEnd();
        }
    };

    private LoadMoreOffsets offsets = new LoadMoreOffsets();
    private AutoScroller autoScroller = new AutoScroller();

    public LoadMoreContainer(Context context) {
        this(context, null);
    }

    public LoadMoreContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlopX2 = 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params fail this check, and the framework converts them through
        // generateLayoutParams(lp) when a child is added.
        return p != null && p instanceof PtrFrameLayout.LayoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The pull-to-load handling needs both children; without them the view behaves as a plain
        // ViewGroup.
        if (!isEnabled() || contentView == null || footerView == null) {
            return super.dispatchTouchEvent(event);
        }
        int action = event.getAction();
        boolean bubbleDown = false;
        boolean bubbleUp = false;

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Release is recorded first, so the position checks below see the finger as
                // lifted.
                offsets.onRelease();

                // A gesture that never moved the footer, such as a plain tap, goes to the children
                // unchanged.
                if (!offsets.hasLeftStartPosition()) {
                    return super.dispatchTouchEvent(event);
                }

                handleRelease(false);

                // After a drag the children get a synthetic cancel instead of the up event, and
                // the event is consumed so no click fires.
                if (offsets.hasMovedAfterPressedDown()) {
                    cancelTouch();
                    return true;
                }

                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_DOWN:

                // Each new press allows one cancel to be sent to the children again.
                cancelEventSent = false;

                offsets.onPressDown(event.getX(), event.getY());

                autoScroller.abortScroll();

                horizontalScrollDetected = false;

                // The down goes to the children but is always claimed, so this view keeps
                // receiving the rest of the gesture.
                super.dispatchTouchEvent(event);

                return true;

            case MotionEvent.ACTION_MOVE:
                // Kept so that cancelTouch and resendDownEvent can build events at the latest
                // finger position.
                lastMotionEvent = event;
                offsets.onMove(event.getX(), event.getY());
                float offsetX = offsets.getOffsetX();
                float offsetY = offsets.getOffsetY();

                // Once a drag is judged horizontal, it stays so until the next press and all its
                // moves go to the children.
                if (loadMoreEnabled && !horizontalScrollDetected && Math.abs(offsetX) > touchSlopX2 / 4 && Math.abs(offsetX) > Math.abs(offsetY) && offsets.isInStartPosition()) {
                    horizontalScrollDetected = true;
                }
                if (horizontalScrollDetected) {
                    return super.dispatchTouchEvent(event);
                }

                // A positive offsetY means the finger moves down, toward the start position; zero
                // or negative counts as pulling up.
                bubbleDown = offsetY > 0;
                bubbleUp = !bubbleDown;
                boolean canLoad = offsets.hasLeftStartPosition();

                // When the handler refuses, for example because the content can still scroll down,
                // upward moves go to the content.
                if (bubbleUp && (loadMoreHandler != null && !loadMoreHandler.canLoadMore(this, contentView, footerView))) {
                    return super.dispatchTouchEvent(event);
                }

                // Downward moves are taken only while the footer is exposed, to push it back;
                // otherwise they go to the children.
                if ((bubbleDown && canLoad) || bubbleUp) {
                    onPullMove(offsetY);
                    return true;
                } else {
                    return super.dispatchTouchEvent(event);
                }
        }

        return super.dispatchTouchEvent(event);
    }

    public void addLoadMoreListener(LoadMoreListener listener) {
        LoadMoreListenerHub.addListener(listenerHub, listener);
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PtrFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new PtrFrameLayout.LayoutParams(lp);
    }

    public int getOffsetToLoadMore() {
        return offsets.getOffsetToLoadMore();
    }

    public boolean hasRefreshFlag() {
        return (stateFlags & 0x04) > 0;
    }

    public boolean hasKeepHeaderFlag() {
        return (stateFlags & 0x08) > 0;
    }

    public boolean isLoadMoreReady() {
        return loadState == STATE_LOADING;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (autoScroller != null) {
            autoScroller.stopScroll();
        }

        if (loadMoreAction != null) {
            removeCallbacks(loadMoreAction);
        }
    }

    @Override
    protected void onFinishInflate() {
        // The first child at inflate time is the content; the footer is added later by
        // setFooterView.
        contentView = getChildAt(0);
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // b is used as the footer's top only when there is no content view.
        layoutChildren(b);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (footerView != null) {
            measureChildWithMargins(footerView, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) footerView.getLayoutParams();
            // The footer height includes its vertical margins and is handed to offsets, which
            // bases its position checks on it.
            footerHeight = footerView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            offsets.setFooterHeight(footerHeight);
        }

        if (contentView != null) {
            measureChildView(contentView, widthSpec, heightSpec);
        }
    }

    protected void onScrollAbort() {
        // Called by AutoScroller when a press interrupts a scroll; release handling reruns with
        // isScrollAbort set, so no new scroll to the keep offset starts.
        if (offsets.isAwayFromStart() && hasLoadFlag()) {
            Log.e("dev_user", "onPtrScrollAbort");
            handleRelease(true);
        }
    }

    protected void onScrollFinish() {
        if (offsets.isAwayFromStart() && hasLoadFlag()) {
            handleRelease(true);
        }
    }

    /**
     * footerView must be non-null, because its layout params are read below; a different earlier
     * footer is removed first.
     */
    public void setFooterView(View footerView) {
        if (this.footerView != null && footerView != null && this.footerView != footerView) {
            removeView(this.footerView);
        }
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        if (lp == null) {
            // Default params give the footer full width and its own height.
            lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(lp);
        }
        this.footerView = footerView;
        // Setting the same footer again does not add it twice.
        if (footerView.getParent() != this) {
            addView(footerView);
        }
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        offsets.setOffsetToKeepWhileLoading(offset);
    }

    public void setPrtLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public void setRefreshCompleteHook(in.srain.cube.views.ptr.PtrUIHandlerHook hook) {
        refreshCompleteHook = hook;
        // The resume action passes showDelay as true, which skips the hand-over branch in
        // finishLoading.
        hook.setResumeAction(new Runnable() {
            @Override
            public void run() {
                finishLoading(true);
            }
        });
    }

    /**
     * Ends loading; the loading state is kept for at least {@code minLoadingDelay} milliseconds.
     */
    public final void loadMoreComplete() {
        if (refreshCompleteHook != null) {
            refreshCompleteHook.reset();
        }
        // Example: with minLoadingDelay 100, a load started 40 ms ago gives a delay of 60 and is
        // posted; one started 250 ms ago gives -150 and ends at once.
        int delay = (int) (minLoadingDelay - (System.currentTimeMillis() - loadStartTime));
        if (delay <= 0) {
            onLoadDelayEnd();
        } else {
            postDelayed(loadMoreAction, delay);
        }
    }

    /** Same as loadMoreComplete; the record lists call it by this name. */
    public final void onRefreshComplete() {
        loadMoreComplete();
    }

    private void measureChildView(View child, int parentWidthSpec, int parentHeightSpec) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(parentWidthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        // The height spec subtracts the top margin but not the bottom margin.
        int childHeightSpec = getChildMeasureSpec(parentHeightSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin, lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void cancelTouch() {
        if (lastMotionEvent == null) {
            return;
        }
        MotionEvent last = lastMotionEvent;
        // The cancel keeps the gesture's down time and last position, with its event time moved
        // forward by the long-press timeout.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime() + ViewConfiguration.getLongPressTimeout(), MotionEvent.ACTION_CANCEL, last.getX(), last.getY(), last.getMetaState());
        super.dispatchTouchEvent(e);
    }

    /**
     * Reads lastMotionEvent without a null check; a fresh down lets the children take up the
     * gesture again after the earlier cancel.
     */
    private void resendDownEvent() {
        MotionEvent last = lastMotionEvent;
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(), MotionEvent.ACTION_DOWN, last.getX(), last.getY(), last.getMetaState());
        super.dispatchTouchEvent(e);
    }

    private boolean tryCompleteLoad() {
        // A reset happens only at the start position and only from COMPLETE or REACH_TO_LOAD_MORE;
        // a LOADING state is never reset here.
        if ((loadState == STATE_COMPLETE || loadState == STATE_REACH_TO_LOAD_MORE) && offsets.isInStartPosition()) {
            if (listenerHub.hasListener()) {
                listenerHub.onReset(this);
            }
            loadState = STATE_INIT;
            clearFlags();
            return true;
        }
        return false;
    }

    /**
     * Both paths return false, so callers check loadState to see whether loading began.
     */
    private boolean tryTriggerLoad() {
        if (loadState != STATE_REACH_TO_LOAD_MORE) {
            return false;
        }

        // A load starts past the keep-while-loading offset when a load flag is set, or past the
        // load-more offset in any case.
        if ((offsets.isOverOffsetToKeepWhileLoading() && hasLoadFlag()) || offsets.isOverOffsetToLoadMore()) {
            loadState = STATE_LOADING;
            startLoadMore();
            return false;
        }
        return false;
    }

    /**
     * settleAfterLoad, settleAfterDone and settleOnIdle all scroll back to position 0.
     */
    private void settleAfterLoad() {
        scrollBackToTop();
    }

    private void settleAfterDone() {
        scrollBackToTop();
    }

    private void moveContent(int moveOffset) {
        if (moveOffset == 0) {
            return;
        }

        boolean isUnderTouch = offsets.isUnderTouch();

        // The first real move under the finger cancels the children's touch once per press.
        if (isUnderTouch && !cancelEventSent && offsets.hasMovedAfterPressedDown()) {
            cancelEventSent = true;
            cancelTouch();
        }

        // The load path is entered when the footer first leaves the start from INIT, or when it
        // crosses the finish position again after COMPLETE with the refresh flag set.
        if ((offsets.hasJustLeftStartPosition() && loadState == STATE_INIT) || (offsets.hasCrossedFinishPosition() && loadState == STATE_COMPLETE && hasRefreshFlag())) {
            loadState = STATE_REACH_TO_LOAD_MORE;
            listenerHub.onPrepare(this);
        }

        if (offsets.hasJustBackToStartPosition()) {
            tryCompleteLoad();
            if (isUnderTouch) {
                resendDownEvent();
            }
        }

        if (loadState == STATE_REACH_TO_LOAD_MORE) {
            // Loading while dragging happens only when checkLoadOnMove is set (false by default)
            // and no load flag is set.
            if (isUnderTouch && !hasLoadFlag() && checkLoadOnMove) {
                if (offsets.hasJustCrossedLoadMoreLine()) {
                    tryTriggerLoad();
                }
            }
            if (hasAutoLoadFlag() && offsets.hasJustReachedFooterHeight()) {
                tryTriggerLoad();
            }
        }

        // The footer always moves; the content stays put under the keep-header flag, matching
        // layoutChildren, which then lays the content out at offset 0.
        footerView.offsetTopAndBottom(moveOffset);
        if (!hasKeepHeaderFlag()) {
            contentView.offsetTopAndBottom(moveOffset);
        }
        invalidate();

        if (listenerHub.hasListener()) {
            listenerHub.onPositionChange(this, isUnderTouch, loadState, offsets);
        }
    }

    private void clearFlags() {
        // Clears only the two load-flag bits; the refresh and keep-header bits stay.
        stateFlags = stateFlags & 0xfffffffc;
    }

    private void onPullMove(float offset) {
        // A downward move at the start is ignored, since nothing is pulled out to push back.
        if (offset > 0 && offsets.isInStartPosition()) {
            return;
        }
        // Positions are negative while the footer is exposed; for example, position -20 plus an
        // offset of -15 gives -35, and clamping keeps it from passing 0.
        int to = offsets.getCurrentPos() + (int) offset;
        if (offsets.willOverStart(to)) {
            to = 0;
        }
        offsets.setCurrentPos(to);
        // The step is measured against offsets' last position and is the distance both children
        // are moved.
        int change = to - offsets.getLastPos();
        moveContent(change);
    }

    private void finishLoading(boolean showDelay) {
        // While the footer is still out and a hook exists, a plain completion hands control to the
        // hook, whose resume action later calls finishLoading(true).
        if (offsets.hasLeftStartPosition() && !showDelay && refreshCompleteHook != null) {
            refreshCompleteHook.takeOver();
            return;
        }
        if (listenerHub.hasListener()) {
            listenerHub.onLoadComplete(this);
        }
        // tryCompleteLoad resets the state only if the view is already at the start; otherwise
        // moveContent resets it when the scroll back reaches the start.
        offsets.onLoadComplete();
        settleAfterLoad();
        tryCompleteLoad();
    }

    private void handleRelease(boolean isScrollAbort) {
        // Tried first, so a release past the load line starts loading before the state is checked.
        tryTriggerLoad();
        if (loadState == STATE_LOADING) {
            if (!autoLoadEnabled) {
                settleAfterDone();
                return;
            }
            // Scrolling to the keep offset happens only on a real release; after a scroll abort or
            // finish the view stays where it is.
            if (offsets.isOverOffsetToKeepWhileLoading() && !isScrollAbort) {
                autoScroller.startAutoScroll(offsets.getOffsetToKeepWhileLoading(), loadMoreScrollDuration);
            }
        } else if (loadState == STATE_COMPLETE) {
            finishLoading(false);
        } else {
            settleOnIdle();
        }
    }

    private boolean hasLoadFlag() {
        return (stateFlags & 0x03) > 0;
    }

    private boolean hasAutoLoadFlag() {
        // Low bits of 3 count as a load flag but not as auto-load.
        return (stateFlags & 0x03) == 2;
    }

    private void startLoadMore() {
        loadStartTime = System.currentTimeMillis();
        if (listenerHub.hasListener()) {
            listenerHub.onLoadBegin(this);
        }
        if (loadMoreHandler != null) {
            loadMoreHandler.onLoadMore(this);
        }
    }

    private void onLoadDelayEnd() {
        loadState = STATE_COMPLETE;
        // While an auto-scroll runs with a load flag set, finishing waits: onScrollFinish calls
        // handleRelease, which sees COMPLETE and calls finishLoading(false).
        if (!autoScroller.scrolling || !hasLoadFlag()) {
            finishLoading(false);
        }
    }

    private void scrollBackToTop() {
        // No automatic scroll starts while a finger is down.
        if (!offsets.isUnderTouch()) {
            autoScroller.startAutoScroll(0, scrollBackDuration);
        }
    }

    private void settleOnIdle() {
        scrollBackToTop();
    }

    private void layoutChildren(int totalHeight) {
        int offset = offsets.getCurrentPos();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (contentView != null) {
            if (hasKeepHeaderFlag()) {
                offset = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = paddingTop + lp.topMargin + offset;
            // with a content view, the footer is placed relative to the content's bottom
            totalHeight = top + contentView.getMeasuredHeight();
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), totalHeight);
        }
        // Without a content view, totalHeight is still the bottom coordinate passed to onLayout.
        if (footerView != null) {
            MarginLayoutParams lp;
            lp = (MarginLayoutParams) footerView.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = lp.topMargin + totalHeight;
            footerView.layout(left, top, left + footerView.getMeasuredWidth(), top + footerView.getMeasuredHeight());
        }
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /**
     * Reposts itself with post until the Scroller finishes, feeding each step's Y change into
     * onPullMove.
     */
    class AutoScroller implements Runnable {
        private int lastScrollY;
        private Scroller scroller;
        /**
         * Also read by onLoadDelayEnd to defer finishing during a scroll.
         */
        private boolean scrolling = false;
        private int scrollTarget;

        public AutoScroller() {
            scroller = new Scroller(getContext());
        }

        /**
         * Stops without any callback to the container; used when the view is detached.
         */
        private void stopScroll() {
            clearScrollState();
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
        }

        private void finishScroll() {
            clearScrollState();
            onScrollFinish();
        }

        private void clearScrollState() {
            scrolling = false;
            lastScrollY = 0;
            removeCallbacks(this);
        }

        public void abortScroll() {
            if (scrolling) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                // The abort handler runs before the scroll state is cleared.
                onScrollAbort();
                clearScrollState();
            }
        }

        public void startAutoScroll(int to, int duration) {
            if (offsets.isAlreadyAt(to)) {
                return;
            }
            scrollTarget = offsets.getCurrentPos();
            // Targets are positive distances from the start; for example, going to 50 from
            // position -80 gives a distance of 30, which ends at position -50.
            int distance = -to - scrollTarget;
            removeCallbacks(this);
            lastScrollY = 0;
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            // The scroller runs from 0, and lastScrollY is reset so that run computes each step's
            // change from 0.
            scroller.startScroll(0, 0, 0, distance, duration);
            post(this);
            scrolling = true;
        }

        @Override
        public void run() {
            // On the finishing step no change is applied; only finishScroll runs.
            boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
            int curY = scroller.getCurrY();
            int deltaY = curY - lastScrollY;
            if (finish) {
                finishScroll();
            } else {
                lastScrollY = curY;
                onPullMove(deltaY);
                post(this);
            }
        }
    }
}
