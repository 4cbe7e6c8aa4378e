/*
 * Turns a LinearLayout into a tab bar in which selecting one child deselects every other direct
 * child. Each NavigationTab added gets this layout as its click listener, and a tab marked
 * selected in XML becomes selected as it is added. Clicks go through an optional
 * OnNavigationTabClickListener that can veto the change, and setSelectedView selects by id from
 * code.
 */
package com.fennovo.course.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class NavigationLayout extends LinearLayout implements View.OnClickListener {
    private OnNavigationTabClickListener listener;

    public NavigationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavigationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationLayout(Context context) {
        this(context, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);

        if (child instanceof NavigationTab) {
            // If several tabs are marked selected, the last one added wins, because each call
            // deselects the rest.
            if (((NavigationTab) child).isTabSelected()) {
                setSelected(child);
            }
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (listener.shouldSelect(v)) {
                setSelected(v);
            }
            return;
        }
        setSelected(v);
    }

    public void setOnNavigationTabClickListener(OnNavigationTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears selection on every direct child except view, then selects view, even if view is not a
     * direct child.
     */
    public void setSelected(View view) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View vertex = this.getChildAt(i);
            if (view != vertex) {
                vertex.setSelected(false);
            }
        }
        view.setSelected(true);
    }

    /**
     * findViewById searches all descendants, so an id nested inside a tab selects that inner view
     * rather than its tab; an unknown id does nothing.
     */
    public void setSelectedView(@IdRes int id) {
        View viewById = findViewById(id);
        if (viewById != null) {
            setSelected(viewById);
        }
    }

    public interface OnNavigationTabClickListener {
        boolean shouldSelect(View view);
    }

}
