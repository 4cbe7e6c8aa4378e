/*
 * Shows one calendar row from a SkCourseCalItemBean: desc goes to title, formatTargetTime() to
 * mboundView1, and isLocked() decides whether mboundView2 is VISIBLE or GONE. The item is a plain
 * object with no registered listener, so the row refreshes only when setItem or invalidateAll sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and rereads all three values together.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkCourseCalendarListSubItemBindingImpl extends SkCourseCalendarListSubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only calendarDot is found by id, into slot 4; slots 0 to 3 are found by binding tag, and
        // the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarDotIv, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public SkCourseCalendarListSubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkCourseCalendarListSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask used by
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.item; other ids change nothing and report false, and an object
        // of the wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks a replaced item; either this bit or 0x2 reruns every binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every callback is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setItem that arrives during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean item = mItem;
        java.lang.String itemDesc = null;
        java.lang.String itemIszTargetTime = null;
        boolean itemIsLocked = false;
        int itemIsLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, desc and time stay null and itemIsLocked stays false, so both
                // texts are cleared and the lock row is GONE.
                if (item != null) {
                    // read item.formatTargetTime()
                    itemIszTargetTime = item.formatTargetTime();
                    // read item.isLocked
                    itemIsLocked = item.isLocked();
                    // read item.desc
                    itemDesc = item.getDesc();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsLocked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                        // read item.isLocked ? View.VISIBLE : View.GONE
                        itemIsLockedViewVISIBLEViewGONE = ((itemIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemIszTargetTime);
            // Example: item.isLocked() true gives VISIBLE; false, or no item, gives GONE.
            this.mboundView2.setVisibility(itemIsLockedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
