/*
 * Adds a load-more that code can trigger directly to the refresh layout, and tracks in preLoading
 * whether the current load was started that way. beginPreLoadMore starts loading only when the
 * layout is idle, load-more is enabled and the footer has not been marked as having no more data.
 * finishLoadMore and finishPreLoad clear the flag.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    boolean preLoading = false;
    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPreLoading(){
        return preLoading;
    }

    public void finishPreLoad() {
        preLoading = false;
    }

    //手动触发加载更多事件
    public boolean beginPreLoadMore(){
        Log.e("zhangsan", "endless setPreLoadMoreState ");
        // Moves to PullUpToLoad before Loading, the same order a pull-up drag goes through. Any
        // other starting state returns false and clears the flag.
        if(mState == RefreshState.None && mEnableLoadMore && !mFooterNoMoreData) {
            setState(RefreshState.PullUpToLoad);
            setState(RefreshState.Loading);
            preLoading = true;
            return true;
        }
        preLoading = false;
        return false;
    }

    @Override
    public com.scwang.smartrefresh.layout.api.RefreshLayout finishLoadMore() {
        // Clears the flag before delegating, so isPreLoading is false however the load ended.
        preLoading = false;
        super.finishLoadMore();
        return this;
    }
}
