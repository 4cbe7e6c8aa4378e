/*
 * Fills the yearly surplus row from a YearBillCard.SurplusData. setItem, or setVariable with id
 * 15, stores the object and sets dirty bit 0x1; executeBindings then reads the tip, surplus text
 * and yearly total label and writes them into three text views. The instance lock guards every
 * change to mDirtyFlags. invalidateAll sets bit 0x2 so the first pass runs with or without an
 * item, and either bit causes the same full rewrite.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkBillYearItemTotalSurplusBindingImpl extends SkBillYearItemTotalSurplusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five id-matched views fill slots 4 to 8; slots 0 to 3 are not in this map.
        sViewsWithIds.put(2131297884, 4);
        sViewsWithIds.put(2131298781, 5);
        sViewsWithIds.put(2131298632, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(2131300245, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView1;

    public SkBillYearItemTotalSurplusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkBillYearItemTotalSurplusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 fills the TextView argument ahead of titleView (slot 2), matching this parent's
        // argument order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 receives the tip; titleView gets the surplus text and amountView (slot 1) the
        // yearly total label.
        this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[3];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first bind, so the texts are written once even if setItem
        // never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 bit is harmless because 0x2 alone triggers a full read
                // of mItem.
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
        // Only id 15 is handled, cast to SurplusData; other ids return false.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData Item) {
        // Stored before the flag is set under the lock, so the following pass sees this object.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The copy and the reset happen under one lock, so a setItem that runs mid-pass leaves
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemYearlyTotalLabel = null;
        com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData item = mItem;
        java.lang.String itemTip = null;
        java.lang.String itemSurplusText = null;

        // Example: the flags are 0x2 after construction and become 0x3 after setItem; both pass
        // the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and the views are given null.
                if (item != null) {
                    // read item.yearlyTotalLabel
                    itemYearlyTotalLabel = item.getYearlyTotalLabel();
                    // read item.tip
                    itemTip = item.getTip();
                    // read item.surplusText
                    itemSurplusText = item.getSurplusText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemSurplusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, itemYearlyTotalLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
