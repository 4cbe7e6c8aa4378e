/*
 * Shows one centred text line driven by LoadMoreListener events. Reset empties it, prepare shows
 * the pull hint, and begin and complete show the loading texts. While a finger drags across the
 * load-more line, it switches between the pull and release hints. The footer keeps no state of its
 * own, so the text depends on the container calling these events in order.
 */
package com.fennovo.jizhang.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.loadmore.LoadMoreContainer;
import com.fennovo.jizhang.widget.loadmore.LoadMoreListener;
import com.fennovo.jizhang.widget.loadmore.LoadMoreOffsets;

/**
 * Footer of the record lists: one line of text telling the pull-up-to-load state.
 */
public class SKLoadMoreFooter extends FrameLayout implements LoadMoreListener {

    private final TextView loadMoreText;

    public SKLoadMoreFooter(Context context) {
        super(context);
        loadMoreText = new TextView(context);
        loadMoreText.setGravity(Gravity.CENTER);
        // 12 dp of top and bottom padding, turned into pixels by the screen density; density 2
        // gives 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        loadMoreText.setPadding(0, padding, 0, padding);
        addView(loadMoreText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onReset(LoadMoreContainer container) {
        loadMoreText.setText("");
    }

    @Override
    public void onPrepare(LoadMoreContainer container) {
        loadMoreText.setText(R.string.ptr_pull_to_up);
    }

    @Override
    public void onLoadBegin(LoadMoreContainer container) {
        loadMoreText.setText(R.string.ptr_loading);
    }

    @Override
    public void onLoadComplete(LoadMoreContainer container) {
        loadMoreText.setText(R.string.ptr_loading_complete);
    }

    /**
     * While pulled by the finger, crossing the load-more line switches between the pull and the
     * release hint.
     */
    @Override
    public void onPositionChange(LoadMoreContainer container, boolean isUnderTouch, byte loadState, LoadMoreOffsets offsets) {
        // Moves made without a finger, such as the footer sliding back, leave the text as the last
        // event set it.
        if (!isUnderTouch) {
            return;
        }
        int offset = container.getOffsetToLoadMore();
        // Positions are negative while the content is pulled up, so magnitudes are compared.
        // Example: with the line at 120, going from 110 to 125 shows the release hint, and going
        // from 125 back to 115 shows the pull hint again.
        int currentPos = Math.abs(offsets.getCurrentPos());
        int lastPos = Math.abs(offsets.getLastPos());
        // Moves that stay on one side of the line change nothing.
        if (currentPos < offset && lastPos >= offset) {
            loadMoreText.setText(R.string.ptr_pull_to_up);
        } else if (currentPos >= offset && lastPos < offset) {
            loadMoreText.setText(R.string.ptr_take_off_pre);
        }
    }
}
