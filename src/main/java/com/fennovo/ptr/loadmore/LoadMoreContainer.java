package com.fennovo.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a scrolling content view (its first child) with a load-more footer under it. When the
 * content is at its end (as the LoadMoreHandler judges) and the user keeps dragging up, the
 * footer shows, the UI handler is told and the handler loads more; finishLoadMore ends it.
 */
public class LoadMoreContainer extends LinearLayout {

    private View footerView;
    private LoadMoreHandler loadMoreHandler;
    private LoadMoreUIHandler uiHandler;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public LoadMoreContainer(Context context) {
        this(context, null);
    }

    public LoadMoreContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getFooterView() {
        return footerView;
    }

    /** Puts the footer under the content, hidden until a load starts. */
    public void setFooterView(View footerView) {
        if (this.footerView != null) {
            removeView(this.footerView);
        }
        this.footerView = footerView;
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        uiHandler = handler;
    }

    public void setPrtLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    /** How far the footer reaches: its height. */
    public int getOffsetToLoadMore() {
        return footerView == null ? 0 : footerView.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - event.getY() > touchSlop) {
                    tryLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void tryLoadMore() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (loading || loadMoreHandler == null || content == null || content == footerView
                || !loadMoreHandler.checkCanDoLoadMore(this, content, footerView)) {
            return;
        }
        loading = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
        }
        if (uiHandler != null) {
            uiHandler.onLoading(this);
        }
        loadMoreHandler.onLoadMore(this);
    }

    /** Ends the running load: the UI handler shows completion, then the footer hides again. */
    public void finishLoadMore() {
        if (!loading) {
            return;
        }
        loading = false;
        if (uiHandler != null) {
            uiHandler.onLoadComplete(this);
            uiHandler.onReset(this);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }
}
