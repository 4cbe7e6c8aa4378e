/*
 * Binds a search result tag row to a SearchResultTagItem. The constructor maps six views: the
 * root, the icon and the description text are found by binding tags (slots 0 to 2), and the rest
 * by id (slots 3 to 5). It then requests an initial pass. setTagItem marks flag 0x1 and schedules
 * executeBindings, which reads tagIcon and tagDesc from the item and writes them to the icon image
 * and the description text. No observables are registered, so later changes inside the item show
 * only after setTagItem or invalidateAll.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkSnsItemSearchTagBindingImpl extends SkSnsItemSearchTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(2131300033, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public SkSnsItemSearchTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkSnsItemSearchTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved. The item is read through plain method calls and
        // never registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own passes the 0x3 mask, so the first pass writes the views even
                // before any item is set.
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
        // Only id 15 is routed to setTagItem. The cast to SearchResultTagItem throws
        // ClassCastException for an object of another type.
        if (15 == variableId) {
            setTagItem((com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagItem(@Nullable com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem TagItem) {
        this.tagItem = TagItem;
        synchronized(this) {
            // Every call, even with the same item or with null, marks the row dirty and rewrites
            // both views on the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // tagItem
        com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem tagItem = this.tagItem;
        // tagItem.tagIcon()
        int tagItemTagIcon = 0;
        // tagItem.tagDesc()
        java.lang.String tagItemTagDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the icon stays 0 and the description stays null. Both are still
                // passed on below, so clearing the item writes these defaults into the views.
                if (tagItem != null) {
                    // read tagItem.tagDesc()
                    tagItemTagDesc = tagItem.tagDesc();
                    // read tagItem.tagIcon()
                    tagItemTagIcon = tagItem.tagIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.fennovo.assets.manager.app.module.ImageBindingKt.setImageSrc(this.iconImage, tagItemTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, tagItemTagDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tagItem
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
