/*
 * Binds a category row that shows four strings from one AssetsHomeItem.CategoryAssets:
 * getCategoryName(), formatAmount(), getAmountText() and the asset's name, written to the
 * TextViews in slots 2, 3, 4 and 5. mapBindings fills a six-slot array whose slot 1 is the
 * container. setItem and invalidateAll set dirty bits 0x1 and 0x2 and ask for a rebind. Each pass
 * in executeBindings clears all flags and rewrites all four texts whatever bits were set, writing
 * null to each when the item is null.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Binds sk_applet_assets_home_item_category: the root carries the tag
 * layout/sk_applet_assets_home_item_category_0; the row shows the category's name (binding_2) and
 * total (binding_4), then its first asset's name (binding_5) and amount (binding_3).
 */
public class SkAppletAssetsHomeItemCategoryBindingImpl extends SkAppletAssetsHomeItemCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  private long mDirtyFlags = -1L;

  public SkAppletAssetsHomeItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0, container at 1 through sViewsWithIds, and the four tagged text views
    // at 2 to 5. The casts below depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsHomeItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and schedules the first pass, so all four texts are written once even if
    // setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.assets.home.AssetsHomeItem.CategoryAssets) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.assets.home.AssetsHomeItem.CategoryAssets item) {
    this.mItem = item;
    // Takes the same lock that executeBindings uses to clear the flags, so a bit set after the
    // clear survives until the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given 0 observed local fields, so no change notifications arrive
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setItem arriving at this point keeps its 0x1 bit set
    // and causes another pass with the new item.
    com.fennovo.jizhang.assets.home.AssetsHomeItem.CategoryAssets itemForText = mItem;
    java.lang.String itemCategoryName = null;
    java.lang.String itemFormatAmount = null;
    java.lang.String itemAmountText = null;
    java.lang.String itemAssetName = null;
    // With a null item all four strings stay null, and each TextView's text is set to null.
    if (itemForText != null) {
      // read item.amountText, item.asset.name
        itemAmountText = itemForText.getAmountText();
        itemAssetName = itemForText.getAsset().getName();
      // read item.categoryName
        itemCategoryName = itemForText.getCategoryName();
      // read item.formatAmount()
        itemFormatAmount = itemForText.formatAmount();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCategoryName);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemFormatAmount);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAmountText);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAssetName);
  }
}
