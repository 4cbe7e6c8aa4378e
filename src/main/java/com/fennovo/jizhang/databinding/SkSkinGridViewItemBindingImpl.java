/*
 * Concrete binding for a skin grid cell: it shows a selection mark and a text view based on the
 * SkinItem, and sends taps to the listener. Two PositionClickListener objects, numbered 1 for the
 * root and 2 for the text view, call back into _internalCallbackOnClick. That method reads
 * mListener and mSkinItem at the moment of the tap. executeBindings attaches those click listeners
 * only on a full invalidate (0x4) and sets the visibilities whenever the item or full flag is
 * dirty (0x5). Flags are read and written under synchronized(this).
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.skin.SkinListViewHolder;
import com.fennovo.jizhang.net.resp.NetRespSkin;

public class SkSkinGridViewItemBindingImpl extends SkSkinGridViewItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, selection mark and text view) are found by layout tag, and only the
        // preview image needs an id.
        sViewsWithIds.put(2131299570, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1 is the mark whose visibility follows isSelected.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The number given to each listener is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public SkSkinGridViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: three found by tag plus the preview image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkSkinGridViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything, including the one-time click-listener setup in
                // executeBindings.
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
        // 15 is the skinItem id and 17 is the listener id. Any other id returns false.
        if (15 == variableId) {
            setSkinItem((NetRespSkin.SkinItem) variable);
        }
        else if (17 == variableId) {
            setListener((SkinListViewHolder.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkinItem(@Nullable NetRespSkin.SkinItem SkinItem) {
        this.mSkinItem = SkinItem;
        synchronized(this) {
            // 0x1 makes the next executeBindings update both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SkinListViewHolder.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch of executeBindings checks 0x2. The listener needs no rebind because the
            // click callback reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the update schedules another pass.
            mDirtyFlags = 0;
        }
        NetRespSkin.SkinItem skinItem = mSkinItem;
        int skinItemIsSelectedViewVisibleViewGone = 0;
        boolean skinItemIsSelected = false;
        boolean skinItemHas = false;
        int skinItemHasViewGoneViewVisible = 0;

        // 0x5 covers the item flag and the full flag. With a null item both booleans stay false,
        // so the mark is GONE and the text view is VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (skinItem != null) {
                    skinItemIsSelected = skinItem.isSelected;
                    skinItemHas = skinItem.has();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(skinItemIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(skinItemHas) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // selection mark shows only for the selected skin
                skinItemIsSelectedViewVisibleViewGone = ((skinItemIsSelected) ? (View.VISIBLE) : (View.GONE));
                // the text view is hidden once the skin is owned
                skinItemHasViewGoneViewVisible = ((skinItemHas) ? (View.GONE) : (View.VISIBLE));
        }
        // The listeners are attached only on a full invalidate, which the constructor's
        // invalidateAll call guarantees on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: an item with isSelected true and has() false shows both the mark and the
            // text view. Once has() is true, the text view becomes GONE.
            this.mboundView1.setVisibility(skinItemIsSelectedViewVisibleViewGone);
            this.mboundView2.setVisibility(skinItemHasViewGoneViewVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The values are read when the tap happens, so a tap is passed the item that is bound at
        // that moment, which may be null.
        boolean listenerNotNull = false;
        NetRespSkin.SkinItem skinItem = mSkinItem;
        SkinListViewHolder.OnItemClickListener listener = mListener;

        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            // A tap on the text view (source 2) goes to onItemExchange, not onItemPreview.
            case 2: {
                listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onItemExchange(callbackArg_0, skinItem);
                }
                break;
            }
            // A tap on the root cell (source 1) calls onItemPreview. If no listener is set, the
            // tap is ignored.
            case 1: {
                listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onItemPreview(callbackArg_0, skinItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinItem
        flag 1 (0x2L): listener
    flag mapping end*/
}
