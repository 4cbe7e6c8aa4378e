/*
 * Shows a horizontally scrollable row of share entries and reports a tapped entry to the listener.
 * setupAdapter replaces the view's only child with a fresh row, and setShareList fills that row,
 * so a list set before any setupAdapter call fails with a NullPointerException.
 */
package com.fennovo.jizhang.common.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A horizontal row of share entries, each an icon over its label; a tap reports the entry. Call
 * setupAdapter() before setShareList().
 */
public class ShareHorizontalPanel extends HorizontalScrollView {

    public interface OnShareClickListener {
        void onShareClick(ShareItem shareItem);
    }

    private LinearLayout row;
    private OnShareClickListener listener;

    public ShareHorizontalPanel(Context context) {
        this(context, null);
    }

    public ShareHorizontalPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareHorizontalPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }

    /** Makes an empty row; entries shown before are dropped. */
    public void setupAdapter() {
        // A HorizontalScrollView holds one direct child, so adding a second row without this would
        // throw IllegalStateException.
        removeAllViews();
        row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setShareList(List<ShareItem> items) {
        // Clears earlier entries, so each call replaces the list rather than adding to it.
        row.removeAllViews();
        for (ShareItem item : items) {
            TextView entry = new TextView(getContext());
            entry.setText(item.label);
            entry.setGravity(Gravity.CENTER);
            // The icon goes in the top slot, so it sits above the label; 0 leaves the other sides
            // empty.
            entry.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            // These paddings are raw pixels, not dp.
            entry.setPadding(30, 20, 30, 20);
            entry.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after setShareList still receives
                // taps.
                if (listener != null) {
                    listener.onShareClick(item);
                }
            });
            row.addView(entry);
        }
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }
}
