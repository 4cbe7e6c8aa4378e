/*
 * Binds a LuckyCodeDetailItem.ImagePrice to a LinearLayout row. The item's name goes into
 * primaryText and its price description into secondaryText; the prize image view is only located
 * here and is not bound. setImagePrice, or setVariable with id 8, stores the item, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object lock
 * and writes both texts, clearing them when the item is null.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public class SkRewardLuckyCodeDetailImgPriceBindingImpl extends SkRewardLuckyCodeDetailImgPriceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The prize image has an id but no binding expression, so it is mapped by id into slot 3
        // of the bindings array.
        sViewsWithIds.put(R.id.prize_img, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SkRewardLuckyCodeDetailImgPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the two texts, and slot 3 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkRewardLuckyCodeDetailImgPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views were located through their layout tags, and those tags are cleared once the
        // views are mapped.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The first pass writes both texts even if no item is ever set, which gives null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2; the 0x3
                // mask in executeBindings still catches that bit.
                bitflag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bitflag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts; any other id returns false, so the caller
        // knows the value was not applied.
        if (8 == variableId) {
            setImagePrice((LuckyCodeDetailItem.ImagePrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagePrice(@Nullable LuckyCodeDetailItem.ImagePrice ImagePrice) {
        this.mImagePrice = ImagePrice;
        synchronized(this) {
                // Bit 0x1 records that the item changed, and notifyPropertyChanged then tells
                // listeners of property 8.
                bitflag |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked block, so a setter that runs after this
            // point sets a fresh bit and its change reaches a later pass.
            dirtyFlags = bitflag;
            bitflag = 0;
        }
        final LuckyCodeDetailItem.ImagePrice imagePrice = mImagePrice;

        java.lang.String imagePriceName = null;
        java.lang.CharSequence imagePricePriceDes = null;

        // The 0x3 mask covers the item bit and the full-rebind bit. For example, after
        // setImagePrice bitflag is 0x1, and 0x1 & 0x3 is nonzero, so both texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0L) {
            // is imagePrice != null
            if (imagePrice != null) {
                imagePricePriceDes = imagePrice.priceDes();
                imagePriceName = imagePrice.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, imagePriceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, imagePricePriceDes);
        }
    }
    // dirty flag
    private  long bitflag = -1L;
    /* flag mapping
        flag 0 (0x1L): imagePrice
        flag 1 (0x2L): null
    flag mapping end*/
}
