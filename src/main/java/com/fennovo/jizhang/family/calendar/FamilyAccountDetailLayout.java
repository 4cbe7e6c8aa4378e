/*
 * Hosts the family account list. It inflates its layout and puts a linear RecyclerView with a
 * FamilyAccountDetailAdapter inside a pull-to-refresh frame and a load-more container, with an
 * empty view when there is no data. Pull-to-refresh and load-more call the PagingListener, or
 * finish on their own after 100 ms when none is set. Scroll state changes are pushed into the
 * adapter so that a tap made while scrolling is dropped. setData stops both loading indicators,
 * toggles the empty view and hands the list to the adapter; the other setters pass options on to
 * the adapter or containers.
 */
package com.fennovo.jizhang.family.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.module.search.SKSearchLoadMoreFooter;
import com.fennovo.jizhang.widget.loadmore.LoadMoreContainer;
import com.fennovo.jizhang.widget.loadmore.LoadMoreHandlerAdapter;
import com.fennovo.jizhang.widget.recyclerview.SKLoadMoreFooter;
import com.fennovo.jizhang.widget.recyclerview.SKRefreshHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FamilyAccountDetailLayout extends RelativeLayout {

    View emptyView;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreContainer loadMoreContainer;
    RecyclerView recyclerView;

    FamilyAccountDetailAdapter adapter;

    /**
     * Mirrors the adapter's suppress-click flag: true while dragging or settling, false when idle
     * or after new data arrives.
     */
    boolean scrolling = false;
    /**
     * Y of the last touch event. It is set on down and move and reset to 0 when the gesture ends.
     */
    private float touchStartY;

    PagingListener listener;
    /**
     * Last state reported by the RecyclerView scroll listener.
     */
    private int scrollState;

    public FamilyAccountDetailLayout(Context context) {
        super(context);
        initViews();
    }

    public FamilyAccountDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FamilyAccountDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the child views and the adapter exist before any setter is
     * called.
     */
    public void initViews() {
        inflate(getContext(), R.layout.layout_family_account_detail, this);

        emptyView = findViewById(R.id.emptyView);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refreshLayout);
        loadMoreContainer = (LoadMoreContainer) findViewById(R.id.loadMoreContainer);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyAccountDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as scrolling and only idle clears it; each
                // change is copied to the adapter.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 停止滑动
                        scrolling = false;
                        if (adapter != null) {
                            adapter.setScrolling(scrolling);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 正在被外部拖拽,一般为用户正在用手指滚动
                        scrolling = true;
                        if (adapter != null) {
                            adapter.setScrolling(scrolling);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // 自动滚动开始
                        scrolling = true;
                        if (adapter != null) {
                            adapter.setScrolling(scrolling);
                        }
                        break;
                }

                scrollState = newState;
            }
        });

        // The footer is both the container's view and one of its load-more listeners, so it
        // follows the load-more state.
        loadMoreContainer.setLoadMoreEnabled(true);
        final SKLoadMoreFooter footerView = new SKLoadMoreFooter(getContext());
        loadMoreContainer.setFooterView(footerView);
        loadMoreContainer.addLoadMoreListener(footerView);
        loadMoreContainer.setPrtLoadMoreHandler(new LoadMoreHandlerAdapter() {
            @Override
            public void onLoadMore(final LoadMoreContainer container) {
                // Without a listener, the container is told it has finished after 100 ms so the
                // footer does not stay loading.
                if (listener != null) {
                    listener.onLoadMore();
                } else {

                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            container.onRefreshComplete();
                        }
                    }, 100);
                }
            }

            @Override
            public boolean canLoadMore(LoadMoreContainer container, View content, View footer) {
                // Load-more is refused while a pull-to-refresh is running, so the two do not
                // overlap.
                return super.canLoadMore(container, content, footer) && !refreshLayout.isRefreshing();
            }
        });

        // Sideways drags, such as swiping a row, are not taken as a pull.
        refreshLayout.disableWhenHorizontalMove(true);
        SKRefreshHeader header = new SKRefreshHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // With no paging listener, refreshLayout.refreshComplete() runs after 100 ms instead of waiting
                // for data.
                if (listener != null) {
                    listener.onRefresh();
                } else {

                    frame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.refreshComplete();
                        }
                    }, 100);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View mContent, View mFooterView) {
                // The base check runs against the list instead of the given content view, and the
                // list must also sit at the top of its parent.
                return super.checkCanDoRefresh(frame, recyclerView, mFooterView) && recyclerView.getTop() == 0;
            }
        });
    }


    /**
     * Ends load-more when the container reports ready, and ends a running refresh. setData calls
     * this so both indicators stop when data arrives.
     */
    public void resetLoading() {
        if (loadMoreContainer.isLoadMoreReady()) {
            loadMoreContainer.onRefreshComplete();
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only tracks the touch Y; the event is passed on unchanged to the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                touchStartY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetY = ev.getY() - touchStartY;
                touchStartY = ev.getY();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setData(List<AccountDetailAndTotalByDay> list) {
        // Clearing the scroll flag here and in the adapter keeps the first tap on the new rows
        // from being swallowed.
        scrolling = false;
        resetLoading();
        // A null or empty list shows the empty view but is still passed on, so the adapter clears
        // its rows.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
        adapter.setScrolling(scrolling);
        adapter.setItems(list);
    }

    public void setDeleteOneDay(boolean deleteOneDay) {
        adapter.setDeleteOneDay2(deleteOneDay);
    }

    /**
     * Sets another footer view and registers it for load-more state.
     */
    public void setLoadMoreFooterView(SKSearchLoadMoreFooter loadMoreView) {
        loadMoreContainer.setFooterView(loadMoreView);
        loadMoreContainer.addLoadMoreListener(loadMoreView);
    }

    public void setOnAccountDetailListener(AccountDetailClickListener listener) {
        adapter.setOnAccountDetailListener2(listener);
    }


    /**
     * Turns pull-to-refresh and both containers on or off together.
     */
    public void setPullToRefreshEnable(boolean enable) {
        refreshLayout.setPullToRefresh(enable);
        refreshLayout.setEnabled(enable);
        loadMoreContainer.setEnabled(enable);
    }

    public void setYearTotal(boolean yearTotal) {
        this.adapter.setYearTotal2(yearTotal);
    }

    /**
     * Called on load-more and pull-to-refresh. The caller ends the indicators, for example by
     * passing new rows to setData.
     */
    public interface PagingListener {

        void onLoadMore();

        void onRefresh();
    }

    public interface AccountDetailClickListener {
        void onItemClick(AccountDetailAndTotalByDay detail);
    }

    /**
     * Each action gets the tapped view's rectangle in window coordinates, built from
     * getLocationInWindow and the measured size.
     */
    public interface ItemActionListener {
        void onDeleteClick(AccountDetailAndTotalByDay detail, Rect rect);
        void onEditClick(AccountDetailAndTotalByDay detail, Rect rect);
        void onCopyClick(AccountDetailAndTotalByDay detail, Rect rect);
    }

    /**
     * Lets the adapter ask whether a swipe menu is open. While it is, entry taps go to
     * ItemActionListener instead of the item click.
     */
    public interface MenuStateChecker {
        boolean isMenuOpen();
    }
}
