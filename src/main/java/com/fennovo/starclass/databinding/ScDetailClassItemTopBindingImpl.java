/*
 * Binds one DetailHeader to the class-detail header views and routes taps on the priceUnitItem
 * frame to a DetailSubView. Each setter ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits. It pushes header values into the views
 * only when the header bit or the full-invalidate bit is set, and it attaches the click listener
 * only on a full invalidate. The click callback reads mTopActions at tap time, so replacing the
 * DetailSubView needs no view update.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;
import com.fennovo.starclass.image.BindingAdapters;

/**
 * Header of the class detail page. Fills title, icon, prices and description from a DetailHeader,
 * and sends taps on the price-unit frame to DetailSubView.onRefresh (the share action).
 */
public class ScDetailClassItemTopBindingImpl extends ScDetailClassItemTopBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only detailClassTopLayout is located by its id; every other bound view is found through
        // its binding tag.
        sViewsWithIds.put(R.id.detailClassTopLayout, 10);
    }
    /**
     * Bit 0x1 marks a new header, 0x2 a new DetailSubView and 0x4 a full invalidate. The
     * constructor's invalidateAll replaces the -1 start value, so the first pass sees only 0x4,
     * which both the 0x5 and 0x4 masks accept.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout classLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView originPriceText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.LinearLayout priceUnit;
    @NonNull
    private final android.widget.FrameLayout priceUnitItem;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView descIcon;
    @NonNull
    private final android.widget.TextView descText;
    /**
     * The only click listener here. It is created with source id 1 and attached to priceUnitItem
     * on the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ScDetailClassItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 slots: indices 0 to 9 hold the tagged views assigned below,
        // and 10 holds the id-only layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScDetailClassItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.currencyText.setTag(null);
        this.icon.setTag(null);
        this.classLayout = (android.widget.LinearLayout) bindings[0];
        this.classLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.originPriceText = (android.widget.TextView) bindings[3];
        this.originPriceText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.priceUnit = (android.widget.LinearLayout) bindings[5];
        this.priceUnit.setTag(null);
        this.priceUnitItem = (android.widget.FrameLayout) bindings[6];
        this.priceUnitItem.setTag(null);
        this.descIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.descIcon.setTag(null);
        this.descText = (android.widget.TextView) bindings[9];
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        // This must come after mCallback5 is created, because the first executeBindings attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Pending header or listener bits can be dropped
                // because 0x4 already makes the next pass refresh every view.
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
        if (BR.topItem == variableId) {
            setTopItem((com.fennovo.starclass.module.detail.DetailItemData.DetailHeader) variable);
        }
        else if (BR.listener == variableId) {
            setTopActions((com.fennovo.starclass.module.detail.subview.DetailSubView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopItem(@Nullable com.fennovo.starclass.module.detail.DetailItemData.DetailHeader TopItem) {
        // Null is accepted: the next pass then clears every text and image and shows priceUnit.
        this.mTopItem = TopItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topItem);
        super.requestRebind();
    }
    @Override
    public void setTopActions(@Nullable com.fennovo.starclass.module.detail.subview.DetailSubView TopActions) {
        // No mask in executeBindings tests 0x2, so this updates no view; the new value is used on
        // the next tap.
        this.mTopActions = TopActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Copying and zeroing under the lock means a setter running during this pass raises
            // its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fennovo.starclass.module.detail.DetailItemData.DetailHeader topItem = mTopItem;
        int topItemIsFullPayViewGONEViewVISIBLE = 0;
        String topItemCurrency = null;
        String topItemIcon = null;
        String topItemTitle = null;
        String topItemOriginPrice = null;
        String topItemPrice = null;
        String topItemDescIcon = null;
        String topItemDesc = null;
        boolean topItemIsFullPay = false;

        // Example: after setTopItem alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // views refresh; after setTopActions alone, 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (topItem != null) {
                    // read topItem.isFullPay
                    topItemIsFullPay = topItem.isAuthorEmpty();
                    // read topItem.icon
                    topItemIcon = topItem.getBuyPagePic();
                    // read topItem.price
                    topItemPrice = topItem.getBuyNumberText();
                    // read topItem.desc
                    topItemDesc = topItem.getAuthorDescription();
                    // read topItem.title
                    topItemTitle = topItem.getTitle();
                    // read topItem.descIcon
                    topItemDescIcon = topItem.getAuthorPhoto();
                    // read topItem.currency
                    topItemCurrency = topItem.getAuthorName();
                    // read topItem.originPrice
                    topItemOriginPrice = topItem.getDescription();
                }
            // The result of isAuthorEmpty() decides visibility: true gives View.GONE, false gives
            // View.VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {
                if (topItemIsFullPay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the price unit layout is hidden for full-pay items
                topItemIsFullPayViewGONEViewVISIBLE = ((topItemIsFullPay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // currencyText shows getAuthorName(), originPriceText shows getDescription(),
            // priceText shows getBuyNumberText() and descText shows getAuthorDescription(). icon
            // and descIcon load getBuyPagePic() and getAuthorPhoto().
            TextViewBindingAdapter.setText(this.currencyText, topItemCurrency);
            BindingAdapters.loadDraweeUrl(this.icon, topItemIcon);
            TextViewBindingAdapter.setText(this.nameText, topItemTitle);
            TextViewBindingAdapter.setText(this.originPriceText, topItemOriginPrice);
            TextViewBindingAdapter.setText(this.priceText, topItemPrice);
            this.priceUnit.setVisibility(topItemIsFullPayViewGONEViewVISIBLE);
            BindingAdapters.loadDraweeUrl(this.descIcon, topItemDescIcon);
            TextViewBindingAdapter.setText(this.descText, topItemDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback5 never changes, so attaching it on a full invalidate is enough.
            this.priceUnitItem.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fennovo.starclass.module.detail.subview.DetailSubView topActions = mTopActions;
        // topActions != null
        boolean topActionsJavaLangObjectNull = false;


        // Taps are dropped while no DetailSubView is set. sourceId is not checked because only one
        // callback exists.
        topActionsJavaLangObjectNull = (topActions) != (null);
        if (topActionsJavaLangObjectNull) {

            topActions.onRefresh();
        }
    }
}
