/*
 * Binds one account-template row to a SkAccountTemplateListItem, writing its description, safe
 * name, formatted amount and sign into the row's text views and visibilities. setItem, or
 * setVariable with id 15, stores the item, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock. It updates the views only when the item bit or
 * the full-invalidate bit is set.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkAccountTemplateListItemBindingImpl extends SkAccountTemplateListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // avatarImg has no binding tag, so it is found by its id and placed in slot 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.avatarImg, 5);
    }
    // State
    private long mDirtyFlags = -1L;

    public SkAccountTemplateListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 0 to 4 come from the tagged views, slot 5 from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkAccountTemplateListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[3]
            );
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.container.setTag(null);
        this.fontTextView.setTag(null);
        setRootTag(root);
        // The initial flags of -1 are replaced here by the full-invalidate bit alone, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is dropped; 0x2 alone still
                // passes the 0x3 mask and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setItem, until executeBindings clears the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the item variable; any other id returns false so the caller knows this layout
        // has no such variable.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.template.SkAccountTemplateListItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.template.SkAccountTemplateListItem Item) {
        // The reference is stored before the bit is set, so the bind that the bit triggers reads
        // the new item; null is accepted and blanks the row.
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
        // Snapshot and clear under the lock: a setItem that arrives while views are being updated
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        com.fennovo.jizhang.module.template.SkAccountTemplateListItem item = mItem;
        int itemIsPositiveGONEItemIsPositiveVISIBLE = 0;
        int itemIsPositiveVISIBLEItemIsPositiveGONE = 0;
        java.lang.String itemFormattedAmount = null;
        java.lang.String itemSafeName = null;
        boolean itemIsPositive = false;

        // 0x3 covers the item bit 0x1 and the invalidate bit 0x2; with neither set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and isPositive stays false, so the row
                // shows titleText, hides fontTextView and empties its texts.
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.isPositive
                    itemIsPositive = item.isPositive();
                    // read item.getFormattedAmount()
                    itemFormattedAmount = item.getFormattedAmount();
                    // read item.getSafeName()
                    itemSafeName = item.getSafeName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read item.isPositive ? View.GONE : View.VISIBLE
                    itemIsPositiveGONEItemIsPositiveVISIBLE = ((itemIsPositive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.isPositive ? View.VISIBLE : View.GONE
                    itemIsPositiveVISIBLEItemIsPositiveGONE = ((itemIsPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Exactly one of titleText and fontTextView is visible: isPositive true gives
            // titleText GONE and fontTextView VISIBLE with the formatted amount, false gives the
            // reverse.
            this.titleText.setVisibility(itemIsPositiveGONEItemIsPositiveVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemSafeName);
            this.fontTextView.setVisibility(itemIsPositiveVISIBLEItemIsPositiveGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fontTextView, itemFormattedAmount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
