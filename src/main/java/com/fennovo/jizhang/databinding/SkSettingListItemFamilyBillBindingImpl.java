/*
 * Concrete binding for the settings row; it copies the item's name and end text into the two
 * TextViews. Construction maps 7 slots: slots 3 to 6 come from the id table, and slots 0 to 2
 * (root, title, right text) are the views that carry bindings. setItem stores the item, sets flag
 * 0x1 and requests a rebind. executeBindings then snapshots and clears mDirtyFlags under the lock,
 * reads the item outside it, and updates both texts. invalidateAll uses flag 0x2 to force the same
 * path.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.setting.SettingItem;
import com.fennovo.jizhang.module.setting.SettingPayloadItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public class SkSettingListItemFamilyBillBindingImpl extends SkSettingListItemFamilyBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are missing from the table because mapBindings finds the bound TextViews
        // through their layout tags instead.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(2131297675, 5);
        sViewsWithIds.put(2131297674, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SkSettingListItemFamilyBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root, the two bound TextViews and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkSettingListItemFamilyBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Slot 1 becomes titleView
        // and slot 2 becomes tvRightText, so swapping the indices would swap the two texts.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[5]
            , (ImageView) bindings[4]
            , (SkinThemeCateIconView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These tags were used to find the bound views and are cleared once they have been found.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.tvRightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty, so the first executeBindings fills both texts even
                // if no item has been set yet.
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
        // 15 is the item variable id. Other ids return false.
        if (15 == variableId) {
            setItem((SettingPayloadItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingPayloadItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The flag is raised under the lock so that a concurrent executeBindings either sees
            // it or clears it before it is set, and never loses it halfway.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 15 so that observers of this binding are told that item
        // changed.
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
            // The flags are copied and zeroed in one locked step, so a setItem that runs during
            // the update schedules another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingItem item = mItem;
        String itemItemName = null;
        String itemEndItemText = null;

        // 0x3 covers both the item flag and the full-invalidate flag. For example, after setItem
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the item is read; after invalidateAll they are
        // 0x2, and 0x2 & 0x3 = 2, so it is read too.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, and both TextViews are then set to null
                // text.
                if (item != null) {
                    itemItemName = item.getItemName();
                    itemEndItemText = item.getEndItemText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.titleView, itemItemName);
            TextViewBindingAdapter.setText(this.tvRightText, itemEndItemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
