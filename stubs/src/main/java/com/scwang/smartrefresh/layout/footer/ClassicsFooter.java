// Stand-in for SmartRefreshLayout 1.1 (not served): the classic footer, a status line below the list.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A plain TextView that shows only status text, where the library's footer also has an arrow and a
 * progress image.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";
    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            setText(REFRESH_FOOTER_NOTHING);
        } else if (newState == RefreshState.Loading) {
            setText(REFRESH_FOOTER_LOADING);
        } else if (newState == RefreshState.ReleaseToLoad) {
            setText(REFRESH_FOOTER_RELEASE);
        } else {
            setText(REFRESH_FOOTER_PULLING);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
    }
}
