/*
 * Concrete binding for a free-class entry: it shows the item's title in a TextView and turns
 * clicks on the FrameLayout root into a call to the handler with the current item. The click
 * listener is an ItemClickListener created once in the constructor, with id 1 and this binding as
 * its callback, and it is attached on the first pass. In mDirtyFlags, bit 0x1 is the item, 0x2 the
 * handler and 0x4 invalidate-all.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.callback.ItemClickListener;
import com.fennovo.starclass.module.free.FreeCallback;
import com.fennovo.starclass.module.free.FreeClassItem;

public class ScClassFreeListSubItemBindingImpl extends ScClassFreeListSubItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Created once in the constructor and reused; its clicks call back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScClassFreeListSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScClassFreeListSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // mCallback1 is assigned before this call, so the pass it schedules has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted; any other returns false.
        if (BindingVariables.subItem == variableId) {
            setSubItem((FreeClassItem) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setHandler((FreeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setSubItem(@Nullable FreeClassItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fennovo.starclass.BindingVariables.subItem);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable FreeCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in neither mask used by executeBindings, because the handler is read when
            // a click happens rather than bound into a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fennovo.starclass.BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FreeClassItem SubItem = mSubItem;

        String textFromSubItemTitle = null;
        // Mask 0x5 is item or invalidate-all. After setSubItem the flags are 0x1, and 0x1 & 0x5 =
        // 0x1, so the title is read again.
        if ((dirtyFlags & 0x5L) != 0) {
            // read SubItem.title
            if (SubItem != null) {
                textFromSubItemTitle = SubItem.getTitle();
            }
        }
        // Only invalidate-all attaches the listener; it can stay attached because it reads the
        // current fields on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textFromSubItemTitle);
        }
    }
    /**
     * Reads both fields at click time, so a click after setSubItem or setHandler uses the new
     * values without waiting for a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // SubItem
        FreeClassItem subItem = mSubItem;
        // handler
        FreeCallback handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Copying to locals first means the null check and the call see the same handler even if
        // setHandler runs in between.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // subItem is passed as read and may be null.
            handler.onFreeData(subItem);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): SubItem
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
