/*
 * Inflates its own layout and implements LoadMoreUIHandler by writing a status string into one
 * TextView for each load-more state. Every text update goes through the two setLoadMoreText
 * overloads. Once setNoMore(true) has been called, both overloads substitute a fixed no-more
 * message, so that flag overrides all state texts until it is cleared.
 */
package com.fennovo.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PrtClassLoadMoreFooter extends FrameLayout implements LoadMoreUIHandler {
    TextView loadMoreText;
    boolean noMore = false;

    public PrtClassLoadMoreFooter(Context context) {
        super(context);
        initView();
    }

    public PrtClassLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrtClassLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating into this adds the layout as a child; loadMoreText must be looked up
        // afterwards, and every state callback writes to it.
        inflate(getContext(), R.layout.ptr_widget_load_more_footer, this);
        loadMoreText = findViewById(R.id.loadMoreText);
    }

    @Override
    public void onReset(LoadMoreContainer container) {
        // Clears the text, though the no-more message still replaces it while noMore is set.
        setLoadMoreText("");
    }

    @Override
    public void onPull(LoadMoreContainer container, boolean isComplete, byte status, PullIndicator indicator) {
        // Reacts only when one step crosses the load-more threshold, comparing absolute positions.
        // Example: with offset 120, previous 130 and current 110 crosses under it and shows the
        // pull prompt; previous 110 and current 130 shows the release prompt. A current position
        // exactly equal to offset matches neither branch.
        final int offset = container.getOffsetToLoadMore();
        final int currentPos = Math.abs(indicator.getCurrentPos());
        final int lastPos = Math.abs(indicator.getPreviousPos());
        if (currentPos < offset && lastPos >= offset) {
            // Both branches also require isComplete and a status of 2; otherwise the text stays
            // unchanged.
            if (isComplete && status == 2) {
                setLoadMoreText(R.string.ptr_pull_to_up);
            }
        } else if (currentPos > offset && lastPos <= offset) {
            if (isComplete && status == 2) {
                setLoadMoreText(R.string.ptr_take_off_pre);
            }
        }
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setLoadMoreText(getResources().getString(R.string.ptr_loading));
    }

    @Override
    public void onRelease(LoadMoreContainer container) {
        setLoadMoreText(getResources().getString(R.string.ptr_take_off_pre));
    }

    @Override
    public void onLoadComplete(LoadMoreContainer container) {
        setLoadMoreText(getResources().getString(R.string.ptr_loading_complete));
    }


    /**
     * Treats the int as a string resource id.
     */
    public void setLoadMoreText(int text) {
        if (noMore) {
            loadMoreText.setText("没有更多啦");
        } else {
            loadMoreText.setText(text);
        }
    }

    public void setLoadMoreText(CharSequence text) {
        if (noMore) {
            loadMoreText.setText("没有更多啦");
        } else {
            loadMoreText.setText(text);
        }
    }

    /**
     * Only stores the flag; the visible text changes at the next state callback or setLoadMoreText
     * call.
     */
    public void setNoMore(boolean isNoMore) {
        this.noMore = isNoMore;
    }
}
