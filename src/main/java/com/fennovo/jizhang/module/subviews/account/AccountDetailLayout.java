/*
 * Combines a pull-to-refresh frame, a load-more container and a vertical RecyclerView into one
 * scrolling list of records. Pull and load-more gestures go to a MonthChangeListener; with none
 * set, each gesture is closed after 100 ms. Touches seen in dispatchTouchEvent and the list's
 * scroll states together drive the FloatAnimationListener. Moves report onMove; onShow comes on
 * finger release if the list is not scrolling, or when a scroll settles with no finger down.
 * initViews creates no adapter, so resetAdapter or recreateAdapter must run before the data, click
 * and listener setters, which all act on the current adapter instance.
 */
package com.fennovo.jizhang.module.subviews.account;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.module.detail.AccountDetailAdapter;
import com.fennovo.jizhang.module.search.SKSearchLoadMoreFooter;
import com.fennovo.jizhang.widget.loadmore.LoadMoreContainer;
import com.fennovo.jizhang.widget.loadmore.LoadMoreHandlerAdapter;
import com.fennovo.jizhang.widget.recyclerview.SKLoadMoreFooter;
import com.fennovo.jizhang.widget.recyclerview.SKRefreshHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class AccountDetailLayout extends RelativeLayout {

    private FloatAnimationListener floatAnimationListener;

    public interface MonthChangeListener {
        void onLoadMore();
        void onRefresh();
    }

    public interface AccountDetailListener {
        void onDetailClick(AccountDetailAndTotalByDay info);
        void onDetailLongClick(AccountDetailAndTotalByDay info);
        void onDayTotalClick(ExpensesIncomeTotalEveryDay info);
        void onCategoryDetailClick(AccountCategoryDetail info);
    }

    public interface FloatAnimationListener {
        void onMove();
        void onShow();
    }

    public interface QuickEditCallback {
        boolean canQuickEdit();
    }

    PtrClassicFrameLayout refreshLayout;

    LoadMoreContainer loadMoreContainer;

    RecyclerView recyclerView;

    AccountDetailAdapter adapter;

    MonthChangeListener monthChangeListener;

    View emptyView;

    /**
     * touchDownY holds the Y of the last down or move event, not only the down, so moves are
     * measured step by step. touching and scrolling are shared between the touch and scroll
     * callbacks to decide when onShow fires.
     */
    private float touchDownY;
    private boolean touching = false;
    boolean scrolling = false;

    /**
     * The previous RecyclerView scroll state. 0 is SCROLL_STATE_IDLE, so an idle report that
     * follows idle shows nothing.
     */
    private int lastScrollState = 0;

    /**
     * Observes every touch before the children do and always passes it on, so it never consumes
     * events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if (MotionEvent.ACTION_DOWN == action) {
            touching = true;
            touchDownY = ev.getY();
        } else if(MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action || MotionEvent.ACTION_OUTSIDE == action) {
            // 手指松开时，恢复
            touching = false;
            touchDownY = 0;
            // If the list is still scrolling at release, onShow is left to the idle scroll state
            // instead.
            if (floatAnimationListener != null && !scrolling) {
                floatAnimationListener.onShow();
            }
        } else if (MotionEvent.ACTION_MOVE == action) {
            // Counts a move of more than half a pixel since the previous event. Y going from 100
            // to 100.3 does not report, while 100 to 101 does.
            if (Math.abs(ev.getY()-touchDownY) > 0.5f) {
                if (floatAnimationListener != null) {
                    floatAnimationListener.onMove();
                }
            }
            touchDownY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }

    public AccountDetailLayout(Context context) {
        super(context);
        initViews();
    }
    public AccountDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public AccountDetailLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Appends a page after closing any open refresh or load-more indicator. A null or empty page
     * adds nothing and, unlike setData, does not touch the empty view.
     */
    public void showDetailList(List<AccountDetailAndTotalByDay> detailAndTotalList) {
        stopLoading();
        if (detailAndTotalList != null && !detailAndTotalList.isEmpty()) {
            adapter.addItems(detailAndTotalList);
        }
    }

    /**
     * Called from each constructor. It creates no adapter.
     */
    public void initViews() {
        inflate(getContext(), R.layout.account_detail_layout, this);

        emptyView = this.findViewById(R.id.no_data_view);

        refreshLayout = this.findViewById(R.id.ptr_refresh_layout);

        loadMoreContainer = this.findViewById(R.id.load_more_container);

        recyclerView = this.findViewById(R.id.sk_recycler_view);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // During a drag or fling the adapter is told to skip the next click, so
                    // touching to stop a scroll does not open a row.
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        scrolling = true;
                        if (adapter != null) {
                            adapter.setSkipNextClick(true);
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        scrolling = true;
                        if (adapter != null) {
                            adapter.setSkipNextClick(true);
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        scrolling = false;
                        if (adapter != null) {
                            adapter.setSkipNextClick(false);
                        }
                        // Shows the float only when coming from dragging or settling, and only
                        // with the finger up. A release during the scroll was passed over in
                        // dispatchTouchEvent, so the float appears here.
                        if (floatAnimationListener != null && lastScrollState != 0) {
                            if (!touching) { // 手指没抬起时，没停止
                                floatAnimationListener.onShow();
                            }
                        }
                        break;
                    }
                }
                lastScrollState = newState;
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
        });

        loadMoreContainer.setLoadMoreEnabled(true);
        final SKLoadMoreFooter loadMoreFooterView = new SKLoadMoreFooter(getContext());
        loadMoreContainer.setFooterView(loadMoreFooterView);
        loadMoreContainer.addLoadMoreListener(loadMoreFooterView);
        loadMoreContainer.setPrtLoadMoreHandler(new LoadMoreHandlerAdapter() {
            @Override
            public void onLoadMore(final LoadMoreContainer container) {
                // With no listener the footer would stay in its loading state, so it is completed
                // after 100 ms.
                if (monthChangeListener != null) {
                    monthChangeListener.onLoadMore();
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
                // Blocks load-more while a pull refresh runs, so only one of the two requests is
                // active at a time.
                return super.canLoadMore(container, content, footer) && !refreshLayout.isRefreshing();
            }
        });

        refreshLayout.disableWhenHorizontalMove(true);
        SKRefreshHeader header = new SKRefreshHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (monthChangeListener != null) {
                    monthChangeListener.onRefresh();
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
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the given content view. It also requires the
                // list's own top edge to sit at 0 within its parent.
                return super.checkCanDoRefresh(frame, recyclerView, header) && recyclerView.getTop() == 0;
            }
        });
    }

    public void resetAdapter() {
        adapter = new AccountDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getAccountDetailListView() {
        return recyclerView;
    }

    /**
     * Replaces the adapter, dropping its items and any listener or callback set through this
     * layout, so those setters must be called again afterwards.
     */
    public void recreateAdapter(boolean showNext, boolean isOnQuickEdit) {
        adapter = new AccountDetailAdapter(getContext());
        adapter.setInteractive(showNext);
        adapter.setLongClickable(isOnQuickEdit);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Closes only an indicator that is active, so it can be called when neither is running.
     */
    public void stopLoading() {
        if (loadMoreContainer.isLoadMoreReady()) {
            loadMoreContainer.onRefreshComplete();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Scans every row, skipping those without a detail, and keeps the last match for the client
     * id. No match, or a match at position 0, leaves the list where it is.
     */
    public void scrollToClientId(String clientId) {
        List<AccountDetailAndTotalByDay> items = adapter.getItems();
        int clientIdPos = -1;
        if (items != null) {
            for (int i=0;i<items.size();i++) {
                AccountDetailModel.Account_category_detailModel detailModel = items.get(i).detail;
                if (detailModel != null) {
                    String cid = detailModel.account_detail().client_id();
                    if (clientId.equals(cid)) {
                        clientIdPos = i;
                    }
                }
            }
        }
        if (clientIdPos > 0) {
            recyclerView.scrollToPosition(clientIdPos);
        }
    }

    /**
     * Stops at the first match and brings the nearest type-0 row at or above it to the top edge.
     * With rows [type 0, record, matching record], row 0 goes to the top. Nothing moves without a
     * match past position 0 or without a type-0 row before it.
     */
    public void scrollToClientIdWithHeader(String clientId) {
        List<AccountDetailAndTotalByDay> items = adapter.getItems();
        int clientIdPos = -1;
        int headerPos = -1;
        if (items != null) {
            for (int i=0;i<items.size();i++) {
                AccountDetailAndTotalByDay item = items.get(i);
                AccountDetailModel.Account_category_detailModel detailModel = item.detail;
                if (item.type == 0) {
                    headerPos = i;
                }
                if (detailModel != null) {
                    String cid = detailModel.account_detail().client_id();
                    if (clientId.equals(cid)) {
                        clientIdPos = i;
                        break;
                    }
                }
            }
        }
        if (clientIdPos > 0 && headerPos >= 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(headerPos, 0);
            }
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Replaces all items and shows the empty view for null or empty input. scrolling is reset
     * first, so the adapter's skip-next-click flag is cleared for the new list.
     */
    public void setData(List<AccountDetailAndTotalByDay> detailAndTotalList) {
        scrolling = false;
        stopLoading();
        if (detailAndTotalList == null || detailAndTotalList.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
        adapter.setSkipNextClick(scrolling);
        adapter.setItems(detailAndTotalList);
    }

    public void setDeleteOneDay(boolean canDeleteOneDay) {
        adapter.setLongPressEnabled(canDeleteOneDay);
    }

    public void setFloatAnimationListener(FloatAnimationListener floatAnimationListener) {
        this.floatAnimationListener = floatAnimationListener;
    }

    /**
     * Unlike most setters here, it ignores the call when no adapter exists yet.
     */
    public void setIsOnQuickEditCallback(QuickEditCallback isOnQuickEditCallback) {
        if (adapter != null) {
            adapter.setModeChecker(isOnQuickEditCallback);
        }
    }

    /**
     * The footer added in initViews is not removed from the load-more listeners here.
     */
    public void setLoadMoreFooterView(SKSearchLoadMoreFooter searchLoadMoreFooterView) {
        loadMoreContainer.setFooterView(searchLoadMoreFooterView);
        loadMoreContainer.addLoadMoreListener(searchLoadMoreFooterView);
    }

    public void setOnAccountDetailListener(AccountDetailListener listener) {
        adapter.setItemListener(listener);
    }

    public void setOnMonthChangeListener(MonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public interface QuickEditListener {
        void onQuickEditDown(AccountDetailAndTotalByDay info, Rect rect);
        void onQuickEditMove(AccountDetailAndTotalByDay info, Rect rect);
        void onQuickEditUp(AccountDetailAndTotalByDay info, Rect rect);
    }

    public void setOnQuickEditListener(QuickEditListener listener) {
        adapter.setActionListener(listener);
    }

    /**
     * The same flag goes to the refresh frame and the load-more container, so turning off pull
     * refresh also turns off load-more.
     */
    public void setPullToRefreshEnable(boolean isPullToRefreshEnable) {
        refreshLayout.setPullToRefresh(isPullToRefreshEnable);
        refreshLayout.setEnabled(isPullToRefreshEnable);
        loadMoreContainer.setEnabled(isPullToRefreshEnable);
    }

    public void setShowTextCallback(AccountDetailAdapter.AutoTallyChecker showTextCallback) {
        if (adapter != null) {
            adapter.setAutoTallyChecker(showTextCallback);
        }
    }

    public void setYearTotal(boolean yearTotal) {
        adapter.setShowFullDate(yearTotal);
    }

}
