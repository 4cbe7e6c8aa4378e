/*
 * A ViewFlipper that cycles three inflated rows of avatar and text, filling them round-robin from
 * a list of RollItem through the currentIndex cursor. refresh rebuilds the three children, and
 * each showNext rebinds the child after the newly shown one with the next item, so the whole list
 * scrolls through just three views. A list given to setList appears only after refresh.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fennovo.tradesdk.R;

import java.util.ArrayList;
import java.util.Random;

public class JoinLuckyDrawUserRollView extends ViewFlipper {
    public static class RollItem {
        public String text;
        public String imageUrl;

        public RollItem(String text, String imageUrl) {
            this.text = text;
            this.imageUrl = imageUrl;
        }
    }

    private ArrayList<RollItem> rollItems = new ArrayList<>();

    public JoinLuckyDrawUserRollView(Context context) {
        super(context);
    }

    public JoinLuckyDrawUserRollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void addRollItem() {
        View view = View.inflate(getContext(), R.layout.trade_join_lucky_draw_user_roll_item, null);
        bindRollItem(view);
        this.addView(view);
    }

    int currentIndex = 0;

    /**
     * Binds the item at the cursor into the row, loads its avatar circle-cropped with Glide, and
     * then advances the cursor. The cursor wraps to 0 before use, so with 3 items an index of 3
     * becomes 0. An empty list leaves the row unbound.
     */
    @SuppressLint("SetTextI18n")
    private void bindRollItem(View rollView) {
        if (rollItems.isEmpty()) {
            return;
        }

        if (currentIndex >= rollItems.size()) {
            currentIndex = 0;
        }

        ImageView icon = rollView.findViewById(R.id.rollViewItemIcon);
        TextView userContent = rollView.findViewById(R.id.rollViewItemText);

        RollItem rollItem = rollItems.get(currentIndex);
        String imgUrl = rollItem.imageUrl;
        String text = rollItem.text;

        Glide.with(getContext()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        userContent.setText(text);

        currentIndex++;
    }

    /**
     * With 5 items and the cursor at 0, the three rows get items 0, 1 and 2; the cursor then jumps
     * to a random start in [0, 5) for later showNext calls.
     */
    public void refresh() {
        if (rollItems.isEmpty()) {
            return;
        }
        removeAllViews();
        addRollItem();
        addRollItem();
        addRollItem();

        currentIndex = new Random().nextInt(rollItems.size());
    }

    public void setList(ArrayList<RollItem> items) {
        rollItems = items;
    }

    @Override
    public void showNext() {
        super.showNext();
        // This local shadows the cursor field. It is the child index after the one just shown,
        // wrapping from 3 to 0, and that hidden child is rebound before a later showNext displays
        // it.
        int currentIndex = getDisplayedChild() + 1;
        if (currentIndex >= getChildCount()) {
            currentIndex = 0;
        } else if (currentIndex < 0) {
            currentIndex = getChildCount() - 1;
        }

        bindRollItem(getChildAt(currentIndex));
    }
}
