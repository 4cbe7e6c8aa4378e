/*
 * Calendar child item binding that applies no data: it maps seven views, keeps the root layout,
 * and accepts a chapter variable without applying it. invalidateAll sets bit 0x2 and requests a
 * rebind, and executeBindings only clears the flags, so hasPendingBindings is true between those
 * two calls and false after.
 */
package com.fennovo.starclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkCalendarChildItemBindingImpl extends SkCalendarChildItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from these ids and slot 0 is the root layout, which gives the 7 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.childContentLl, 1);
        sViewsWithIds.put(R.id.childTitleTv, 2);
        sViewsWithIds.put(R.id.childContentTv, 3);
        sViewsWithIds.put(R.id.childStatusView, 4);
        sViewsWithIds.put(R.id.calendar_child_bottom, 5);
        sViewsWithIds.put(R.id.childStatusGapView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkCalendarChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkCalendarChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are no observable fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones starting value with a single bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The chapter id returns true even though setChapter stores nothing; any other id returns
        // false.
        if (BR.chapter == variableId) {
            setChapter((com.fennovo.course.data.bean.ChapterListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The chapter variable is not bound to any view in this layout.
    public void setChapter(@Nullable com.fennovo.course.data.bean.ChapterListBean Chapter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass, since no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
