/*
 * Turns each adapter item into a child view with its own click handler. Chosen positions are kept
 * in a set that mirrors each child's selected state, and positions are child indices. rebuild runs
 * on setAdapter and on every adapter data change, and it drops the whole selection, so a selection
 * has to be set again after the data changes.
 */
package com.fennovo.jizhang.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of selectable tags built by a TagAdapter. A tap toggles the tag's selected state
 * (up to maxSelectCount tags; with 1 a tap moves the selection), then the click listener is told.
 * With setEndIsSelected(false) the last tag (e.g. an "add" tag) never becomes selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private boolean endIsSelected = true;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** -1 = no limit. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setEndIsSelected(boolean endIsSelected) {
        this.endIsSelected = endIsSelected;
    }

    /**
     * Positions out of range are ignored. Unlike a tap, this skips the endIsSelected rule, and
     * with a limit above 1 it skips the count limit as well.
     */
    public void setSelected(int position) {
        if (position < 0 || position >= getChildCount()) return;
        if (maxSelectCount == 1) clearSelection();
        select(position, true);
    }

    public void clearSelection() {
        // The set is copied first because select removes from the set being walked.
        for (int position : selected.toArray(new Integer[0])) {
            select(position, false);
        }
    }

    public Set<Integer> getSelectedList() {
        // The live set, in the order the positions were selected.
        return selected;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
        }
    }

    private void onTagTapped(View view, int position) {
        // With endIsSelected false, a tap on the last child only reaches the listener. Example:
        // with a limit of 2 and positions 0 and 3 chosen, a tap on 5 changes nothing and a tap on
        // 3 unselects it.
        boolean selectable = endIsSelected || position != getChildCount() - 1;
        if (selectable) {
            if (selected.contains(position)) {
                select(position, false);
            } else if (maxSelectCount == 1) {
                clearSelection();
                select(position, true);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                select(position, true);
            }
        }
        if (onTagClickListener != null) {
            // The listener's return value is not used.
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void select(int position, boolean on) {
        if (on) selected.add(position); else selected.remove(position);
        View tag = getChildAt(position);
        if (tag != null) tag.setSelected(on);
    }
}
