package com.fennovo.jizhang.common.widget;

import android.content.Context;

/**
 * The network-error page of the web views: the common load-error view, whose tap asks the
 * listener to load again.
 */
public class NetErrorView extends SharkCommonLoadErrorView {

    public NetErrorView(Context context) {
        super(context);
    }

    public void setOnRetryListener(NetErrorRetryListener listener) {
        setRetryListener(listener == null ? null : listener::onRetry);
    }

    public interface NetErrorRetryListener {
        void onRetry();
    }
}
