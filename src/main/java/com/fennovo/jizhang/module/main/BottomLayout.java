/*
 * Builds a bottom tab bar inflated from layout_main_bottom whose record, chart, add, find and mine
 * tabs share one click handler. Each click plays two sounds and clears the selection on every
 * other child of the tabs container. It then selects the clicked view and reports that view's id
 * to the registered listener. The bar also reports whether the find-tab badge is showing. Every
 * constructor calls initViews, so the container and badge fields are set before any click arrives.
 */
package com.fennovo.jizhang.module.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.BadgeLayout;
import com.fennovo.sound.SoundManager;

public class BottomLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Badge on the find tab; read by getFindBadgeVisible.
     */
    BadgeLayout findBadgeLayout;
    OnItemSelectedListener onItemSelectedListener;
    /**
     * Parent whose direct children setSelected toggles.
     */
    ViewGroup tabContainer;

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    /**
     * Copies the field to a local so that the null check and the call use the same reference.
     */
    private void dispatchItemSelected(int id) {
        OnItemSelectedListener onItemSelectedListener = this.onItemSelectedListener;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(id);
        }
    }

    public BottomLayout(Context context) {
        super(context);
        initViews();
    }

    public BottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public BottomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.layout_main_bottom, this);
        // The bar spans the full width and is as tall as its content.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tabContainer = (ViewGroup) findViewById(R.id.tabs);
        BadgeLayout badgeLayout = (BadgeLayout) findViewById(R.id.bellBadge);
        findViewById(R.id.record).setOnClickListener(this);
        findViewById(R.id.chart).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.find).setOnClickListener(this);
        findViewById(R.id.mine).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.text4);
        findBadgeLayout = (BadgeLayout) findViewById(R.id.bellBadge2);
        BadgeLayout badgeLayout2 = (BadgeLayout) findViewById(R.id.bellBadge3);
        TextView textView7 = (TextView) findViewById(R.id.text2);
        TextView textView8 = (TextView) findViewById(R.id.text1);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public boolean getFindBadgeVisible() {
        // Depends on initViews having found bellBadge2 in the inflated layout; otherwise
        // findBadgeLayout is null and this call throws.
        return findBadgeLayout.getBadgeVisible();
    }

    @Override
    public void onClick(View view) {
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        // Selection is updated before dispatching, so the listener already sees the new selected
        // state.
        setSelected(view);
        dispatchItemSelected(view.getId());
    }

    public void setSelected(View view) {
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabContainer.getChildAt(i);
            // If the view is not a direct child, every child is cleared and the view is still
            // marked selected below.
            if (!childAt.equals(view)) {
                childAt.setSelected(false);
            }
        }
        view.setSelected(true);
    }
}
