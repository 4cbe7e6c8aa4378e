/*
 * A frame layout that inflates the network-error view into itself and turns taps on its retry
 * button into a call on the one registered NetErrorRetryListener. Callers register the listener
 * with setOnNetErrorRetryListener. Until then, or after a null is set, taps do nothing.
 */
package com.fennovo.jizhang.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * 网络错误重试
 */
public class BaseNetErrorLayout extends FrameLayout {


    public BaseNetErrorLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseNetErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public BaseNetErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.base_neterror_layout, this);
        // The handler reads retryListener at tap time, so a listener set after construction still
        // receives taps, and a later set replaces the earlier one.
        findViewById(R.id.retryBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(retryListener != null){
                    retryListener.onRetry();
                }
            }
        });
    }

    /**
     * 重试监听接口
     */
    public interface NetErrorRetryListener{

        /**
         * 重试操作
         */
        void onRetry();
    }

    NetErrorRetryListener retryListener;

    /**
     * 设置重试监听接口的实现类
     */
    public void setOnNetErrorRetryListener(NetErrorRetryListener listener){
        this.retryListener = listener;
    }
}
