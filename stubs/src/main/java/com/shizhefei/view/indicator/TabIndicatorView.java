// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): the common part of FixedIndicatorView and RecyclerIndicatorView, a horizontal row of tab views with the scroll bar drawn under the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public abstract class TabIndicatorView extends HorizontalScrollView implements Indicator {
    private final boolean mFixed;
    private final LinearLayout mTabs;
    private OnTransitionListener mTransitionListener;
    private ScrollBar mScrollBar;
    private OnItemSelectedListener mSelectListener;
    private OnIndicatorItemClickListener mClickListener;
    private int mPosition;
    private float mOffset;

    /** fixed: the tabs share the width equally; otherwise each takes its own width and the row scrolls. */
    TabIndicatorView(Context context, AttributeSet attrs, boolean fixed) {
        super(context, attrs);
        mFixed = fixed;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, mTabs);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (mClickListener != null && mClickListener.onItemClick(v, position)) return;
                if (mSelectListener != null) mSelectListener.onItemSelected(v, position, mPosition);
            });
            mTabs.addView(tab, mFixed ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(Math.min(mPosition, Math.max(0, adapter.getCount() - 1)), false);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mTransitionListener = listener;
        update();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        mPosition = item;
        mOffset = 0;
        update();
        View tab = mTabs.getChildAt(item);
        // Before new tabs are laid out they have no places yet: onLayout scrolls to the tab then.
        if (tab != null && !mFixed && isLaidOut() && !isLayoutRequested()) {
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (anim) smoothScrollTo(x, 0); else scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        if (mScrollBar != null) mScrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        update();
        if (!mFixed) scrollToTab();
    }

    /** Keeps the selected tab in view once the tabs have their places (new tabs are laid out after setCurrentItem). */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mFixed) return;
        scrollToTab();
        // A smooth scroll started before the tabs had their places would end at the old place: one that stays replaces it.
        smoothScrollBy(0, 0);
    }

    /** Scrolls the row so the selected tab, sliding to the next one while paging, stands in the middle. */
    private void scrollToTab() {
        int count = mTabs.getChildCount();
        if (count == 0) return;
        View tab = mTabs.getChildAt(Math.min(mPosition, count - 1));
        View next = mTabs.getChildAt(Math.min(mPosition + 1, count - 1));
        float from = (tab.getLeft() + tab.getRight()) / 2f;
        float center = from + ((next.getLeft() + next.getRight()) / 2f - from) * mOffset;
        scrollTo((int) (center - getWidth() / 2f), 0);
    }

    private void update() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            float percent = i == mPosition ? 1 - mOffset : i == mPosition + 1 ? mOffset : 0;
            View tab = mTabs.getChildAt(i);
            tab.setSelected(percent > 0.5f);
            if (mTransitionListener != null) mTransitionListener.onTransition(tab, i, percent);
        }
        invalidate();
    }

    /** Draws the bar at the bottom (Gravity.BOTTOM), centred under the tab and sliding to the next one while paging. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mTabs.getChildCount();
        if (mScrollBar == null || count == 0) return;
        View tab = mTabs.getChildAt(Math.min(mPosition, count - 1));
        View next = mTabs.getChildAt(Math.min(mPosition + 1, count - 1));
        int width = mScrollBar.getWidth(tab.getWidth());
        int height = mScrollBar.getHeight(tab.getHeight());
        float from = (tab.getLeft() + tab.getRight()) / 2f;
        float center = from + ((next.getLeft() + next.getRight()) / 2f - from) * mOffset;
        View bar = mScrollBar.getSlideView();
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(center - width / 2f, getHeight() - height);
        bar.draw(canvas);
        canvas.restore();
    }
}
