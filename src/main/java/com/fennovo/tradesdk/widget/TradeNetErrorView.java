/*
 * Builds a centred white full-size column in its constructor, a grey message above a tappable
 * retry text; the tap calls whichever OnRetryListener was set last, or does nothing if none was.
 */
package com.fennovo.tradesdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown over a web page that failed to load: a message and a retry button.
 */
public class TradeNetErrorView extends LinearLayout {
    private OnRetryListener onRetryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    public TradeNetErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // MATCH_PARENT both ways fills the parent when the view is added without layout params of
        // its own.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 16dp in pixels as padding enlarges the retry tap area, e.g. 48 px per side at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        TextView message = new TextView(context);
        message.setText("亲，你的网络不太顺畅哦~");
        message.setTextColor(Color.GRAY);
        addView(message);

        TextView retry = new TextView(context);
        retry.setText("重新加载");
        retry.setPadding(pad, pad, pad, pad);
        retry.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
        addView(retry);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }
}
