// Stand-in for SmartRefreshLayout 1.1 (not served): the classic header, a spinner beside a status line
// and the time of the last refresh (kept in SharedPreferences).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lacks the library header's arrow image: the progress spinner only shows while refreshing, and
 * setDrawableSize resizes only that spinner, where the library's resizes the arrow as well.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected Date mLastTime;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.getDefault());
    protected SharedPreferences mShared;
    protected TextView mTitleText;
    protected TextView mLastUpdateText;
    protected ProgressBar mProgressView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setPadding(0, dp(20), 0, dp(20));
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, dp(20), dp(20));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setText("下拉可以刷新");
        texts.addView(mTitleText);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        texts.addView(mLastUpdateText);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(20);
        addView(texts, params);
        if (!isInEditMode()) {
            // One saved time per screen.
            KEY_LAST_UPDATE_TIME += context.getClass().getName();
            mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            long time = mShared.getLong(KEY_LAST_UPDATE_TIME, 0);
            if (time != 0) {
                setLastUpdateTime(new Date(time));
            }
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) {
            setLastUpdateTime(mLastTime);
        }
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        mLastUpdateText.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        mTitleText.setTextSize(sp);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        mLastUpdateText.setTextSize(sp);
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float dp) {
        MarginLayoutParams params = (MarginLayoutParams) mLastUpdateText.getLayoutParams();
        params.topMargin = dp(dp);
        mLastUpdateText.setLayoutParams(params);
        return this;
    }

    public ClassicsHeader setDrawableSize(float dp) {
        android.view.ViewGroup.LayoutParams params = mProgressView.getLayoutParams();
        params.width = params.height = dp(dp);
        mProgressView.setLayoutParams(params);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The titles are fixed literals here, while the library takes them from its public static
     * header texts, which callers can change.
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.Refreshing && newState == RefreshState.None) {
            setLastUpdateTime(new Date());
        }
        mProgressView.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (newState == RefreshState.Refreshing) {
            mTitleText.setText("正在刷新...");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            mTitleText.setText("释放立即刷新");
        } else {
            mTitleText.setText("下拉可以刷新");
        }
    }
}
