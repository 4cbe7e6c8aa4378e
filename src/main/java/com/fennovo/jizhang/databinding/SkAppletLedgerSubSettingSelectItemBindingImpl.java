/*
 * Shows one Normal item: its text goes into mboundView1, and its isSelected flag makes mboundView2
 * VISIBLE or GONE. The item is a plain variable with no observable slots, so only setItem (bit
 * 0x1) or invalidateAll (bit 0x2) triggers executeBindings. Changing the item's state in place
 * leaves the row unchanged until setItem runs again.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkAppletLedgerSubSettingSelectItemBindingImpl extends SkAppletLedgerSubSettingSelectItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public SkAppletLedgerSubSettingSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots hold the root RelativeLayout, the text view and the image view, in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerSubSettingSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, so nothing ever calls onFieldChange with work to
        // do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and lies inside the 0x3 mask.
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
        // Only the item variable id is handled. Any other id returns false.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem.Normal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem.Normal Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After notifying, the rebind picks up bit 0x1 on the next pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so nothing is ever marked from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setItem during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem.Normal item = mItem;
        int itemIsSelectedViewVISIBLEViewGONE = 0;
        boolean itemIsSelected = false;
        java.lang.String itemText = null;

        // 0x3 covers the item and invalidate bits. With a null item, the text stays null and
        // isSelected stays false, so the text is cleared and mboundView2 becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.text
                    itemText = item.getText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.isSelected() ? android.view.View.VISIBLE : android.view.View.GONE
                itemIsSelectedViewVISIBLEViewGONE = ((itemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are written together, since both depend on the same bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
            this.mboundView2.setVisibility(itemIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isSelected ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): item.isSelected ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
