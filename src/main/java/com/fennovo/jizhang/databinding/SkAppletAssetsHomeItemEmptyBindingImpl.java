/*
 * Wires the empty row's inner LinearLayout to a click callback that forwards to the bound
 * AssetsHomeListener's onAddAssets. setItem marks bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings attaches the listener only when bit 0x2 is set, so
 * it is attached on the first pass. Later setItem calls only change which listener the click
 * reads.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.click.PositionClickListener;

public class SkAppletAssetsHomeItemEmptyBindingImpl extends SkAppletAssetsHomeItemEmptyBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One view is mapped by id, to slot 2. Slots 0 and 1 are found through binding tags, which
        // fills the three-slot array that mapBindings is asked for.
        sViewsWithIds.put(2131298649, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SkAppletAssetsHomeItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsHomeItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings found these views through their tags, and each tag is cleared once its view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2 pending; that bit is the one
                // executeBindings tests before attaching the listener.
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
        // 17 is the only variable id accepted; any other id returns false, telling the caller the
        // variable was not set.
        if (17 == variableId) {
            setItem((com.fennovo.jizhang.assets.home.AssetsHomeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.assets.home.AssetsHomeListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new item takes effect simply because the
            // click handler reads mItem afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // the pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Nullable
    private final View.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.fennovo.jizhang.assets.home.AssetsHomeListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, so the listener set most recently is called; with no item
        // the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onAddAssets();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
