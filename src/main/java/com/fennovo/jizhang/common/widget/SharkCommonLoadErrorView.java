/*
 * Builds a centered vertical layout in code, with an image above a line of text, and makes the
 * whole view one click target. The constructor fills both children with a default image and hint.
 * setErrorText and setErrorImageResource replace those defaults afterwards. A click goes through
 * the retryListener field, which NetErrorView fills through setRetryListener.
 */
package com.fennovo.jizhang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.jizhang.common.R;

/**
 * 加载失败占位：图片加一行提示，轻触整块重新加载。The listener is read at tap time, so it can be
 * set after the view is built; while it is null a tap does nothing.
 */
public class SharkCommonLoadErrorView extends LinearLayout {

    /**
     * Final and added in the constructor, so setErrorImageResource always has a view to change.
     */
    private final ImageView errorImageView;
    /**
     * Shows the default hint until setErrorText replaces it.
     */
    private final TextView errorTextView;
    /**
     * Null until setRetryListener is called.
     */
    private LoadErrorRetryListener retryListener;

    public SharkCommonLoadErrorView(Context context) {
        this(context, null);
    }

    public SharkCommonLoadErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors lead here, so the children are added once, image first and text
     * second, which sets their top-to-bottom order.
     */
    public SharkCommonLoadErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        errorImageView = new ImageView(context);
        errorImageView.setImageResource(R.drawable.sk_common_load_error_ic);
        addView(errorImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorTextView = new TextView(context);
        errorTextView.setGravity(Gravity.CENTER);
        errorTextView.setText("加载失败，轻触屏幕重新加载");
        addView(errorTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The handler sits on the whole layout rather than on a child, so a tap on the image, on
        // the text or on the space around them all count.
        setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    public void setErrorText(String text) {
        errorTextView.setText(text);
    }

    public void setErrorImageResource(int resId) {
        errorImageView.setImageResource(resId);
    }

    public LoadErrorRetryListener getRetryListener() {
        return retryListener;
    }

    /**
     * Replaces any earlier listener instead of adding another; null turns retry off.
     */
    public void setRetryListener(LoadErrorRetryListener listener) {
        retryListener = listener;
    }

    public interface LoadErrorRetryListener {
        void onRetry();
    }
}
