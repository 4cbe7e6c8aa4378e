package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.adapters.AbstractWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel that shows visibleItems items of its adapter around currentItem. It is moved
 * only by code: scroll(count, time) turns it count items forward in time milliseconds, slowing
 * down towards the end, and tells the scrolling listeners when it starts and stops. The item views
 * live in an internal LinearLayout; views scrolled out go to the ViewRecycler for reuse.
 */
public class WheelView extends View {

    private AbstractWheelAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 1;
    private boolean isCyclic = false;
    private boolean drawShadows = true;
    /** Fraction of an item the wheel has moved past currentItem while scrolling, 0 to 1. */
    private float scrollFraction = 0f;
    private int itemHeight = 0;

    private LinearLayout itemsLayout;
    private int firstItem;
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final List<OnWheelStateListener> scrollingListeners = new LinkedList<>();
    private ValueAnimator animator;
    /** Between the start of a scroll and its stop; a scroll replaced by another doesn't stop. */
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    /** Whether the top and bottom edges are faded; this wheel draws no shading either way. */
    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
    }

    public void addScrollingListener(OnWheelStateListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Stops a running scroll and shows index, wrapped into the adapter's range on a cyclic wheel
     * and clamped on another.
     */
    public void setCurrentItem(int index) {
        if (animator != null) {
            animator.cancel();
        }
        currentItem = normalize(index);
        scrollFraction = 0f;
        invalidate();
    }

    /**
     * Redraws the wheel; clearCaches also drops the item views, so the adapter builds them anew.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycler.clearAll();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
        }
        invalidate();
    }

    /**
     * Turns the wheel itemsToScroll items forward over time milliseconds. Listeners hear
     * onScrollingStarted now (unless it is turning already) and onScrollingFinished when it stops on
     * the target item.
     */
    public void scroll(int itemsToScroll, int time) {
        if (animator != null) {
            animator.cancel();
        }
        final int startItem = currentItem;
        animator = ValueAnimator.ofFloat(0f, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float passed = (float) animation.getAnimatedValue();
                int whole = (int) passed;
                currentItem = normalize(startItem + whole);
                scrollFraction = passed - whole;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                currentItem = normalize(startItem + itemsToScroll);
                scrollFraction = 0f;
                invalidate();
                scrolling = false;
                for (OnWheelStateListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        // A scroll started while the wheel turns goes on from there: no second start.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelStateListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
        animator.start();
    }

    private int getItemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemCount();
    }

    private int normalize(int index) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        if (isCyclic) {
            index %= count;
            return index < 0 ? index + count : index;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * Item views are kept for currentItem-1 to currentItem+visibleItems, one spare on each side
     * so the neighbours show while the wheel moves.
     */
    private void buildItems(int width) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        ItemsRange range = new ItemsRange(currentItem - 1, visibleItems + 2);
        if (itemsLayout.getChildCount() > 0) {
            firstItem = recycler.recycleItems(itemsLayout, firstItem, range);
        }
        if (itemsLayout.getChildCount() == 0) {
            firstItem = range.getFirst();
        }
        for (int i = firstItem - 1; i >= range.getFirst(); i--) {
            itemsLayout.addView(getItemView(i), 0);
            firstItem = i;
        }
        for (int i = firstItem + itemsLayout.getChildCount(); i <= range.getLast(); i++) {
            itemsLayout.addView(getItemView(i));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(currentItem - firstItem).getMeasuredHeight();
        }
    }

    private View getItemView(int index) {
        int count = getItemCount();
        if (count == 0 || (!isCyclic && (index < 0 || index >= count))) {
            View empty = recycler.getEmptyItem();
            return empty != null ? empty : new View(getContext());
        }
        int wrapped = normalize(index);
        View view = viewAdapter.getView(wrapped, recycler.getCachedItem(), itemsLayout);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        buildItems(width);
        int height = itemHeight * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemCount() == 0) {
            return;
        }
        buildItems(getWidth());
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // The first kept view is the spare above currentItem, so the list starts one item up;
        // moving forward shifts it further up by the scrolled fraction.
        canvas.translate(0, -itemHeight - scrollFraction * itemHeight);
        itemsLayout.draw(canvas);
        canvas.restore();
    }
}
