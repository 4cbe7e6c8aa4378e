// Stand-in for SmartRefreshLayout 1.1 (not served): a layout around one content view, with a header
// pulled down to refresh and a footer pulled up (or reached by scrolling) to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, which also takes part in nested scrolling, this stub only reacts to the
 * touch events it intercepts and to scroll changes of the view tree.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mFooterNoMoreData = false;
    protected RefreshHeader mHeader;
    protected RefreshFooter mFooter;
    protected View mContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mMultiPurposeListener;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    protected int mSpinner;
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = this::autoLoadMoreIfAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                mFooter.setNoMoreData(mFooterNoMoreData);
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header waits above the top edge and the footer below the bottom edge.
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(v.getLeft(), -v.getMeasuredHeight(), v.getRight(), 0);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(v.getLeft(), getHeight(), v.getRight(), getHeight() + v.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPulled(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return mState == RefreshState.None && (canRefresh() || canLoadMore());
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return startDragIfPulled(ev.getY()) || mState == RefreshState.None;
                }
                // The pull is halved and has no upper bound in this stub, while the library damps
                // the drag so the offset approaches a maximum drag height.
                float dy = (ev.getY() - mLastY) / 2;
                int spinner = (int) (mPullDown ? Math.max(0, dy) : Math.min(0, dy));
                boolean release = Math.abs(spinner) >= (mPullDown ? headerHeight() : footerHeight());
                setState(mPullDown ? (release ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                        : (release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
        }
        return false;
    }

    private boolean startDragIfPulled(float y) {
        float dy = y - mLastY;
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0 ? canRefresh() && (target == null || !target.canScrollVertically(-1))
                : canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            mDragging = true;
            mPullDown = dy > 0;
            mLastY = y;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    private void autoLoadMoreIfAtEnd() {
        View target = scrollTarget();
        if (mEnableAutoLoadMore && mState == RefreshState.None && canLoadMore() && target != null
                && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    /**
     * The view whose scroll position decides whether a pull belongs to this layout: the last shown child, down to a
     * scrolling view.
     */
    private View scrollTarget() {
        View view = mContent;
        while (view instanceof ViewGroup && !(view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            int i = group.getChildCount() - 1;
            while (i > 0 && group.getChildAt(i).getVisibility() != VISIBLE) {
                i--;
            }
            view = group.getChildAt(i);
        }
        return view;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData && mLoadMoreListener != null;
    }

    private int headerHeight() {
        int h = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (50 * getResources().getDisplayMetrics().density);
    }

    protected void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (mMultiPurposeListener != null) {
            if (spinner >= 0) {
                mMultiPurposeListener.onHeaderMoving(mHeader, dragging, spinner / (float) headerHeight(), spinner, headerHeight(), getHeight());
            }
            if (spinner <= 0) {
                mMultiPurposeListener.onFooterMoving(mFooter, dragging, -spinner / (float) footerHeight(), -spinner, footerHeight(), getHeight());
            }
        }
    }

    protected void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (old != state) {
            if (mHeader != null) {
                mHeader.onStateChanged(this, old, state);
            }
            if (mFooter != null) {
                mFooter.onStateChanged(this, old, state);
            }
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight());
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        if (mFooter != null) {
            mFooter.getView().setVisibility(enabled ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        // Nothing to switch off: this layout only drags when it has a refresh or load-more to start.
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
            animateSpinner(0);
            setNoMoreData(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }
}
