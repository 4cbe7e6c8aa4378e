/*
 * Shows a LuckyCodeDetailItem.BuyTitle as two texts: its title in the first TextView and its
 * period string in the second. setBuyTitle stores the value and sets bit 0x1, invalidateAll sets
 * bit 0x2, and each then requests a rebind. executeBindings reads both strings in one pass and
 * writes both views together. mDirtyFlags is only touched inside synchronized blocks.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public class SkRewardLuckyCodeDetailBuyTitleBindingImpl extends SkRewardLuckyCodeDetailBuyTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  public SkRewardLuckyCodeDetailBuyTitleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views, the root and two text views, fill the three slots; no view is located by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodeDetailBuyTitleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first pass, so both texts are written even if setBuyTitle is never called.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 8 is handled. The value is cast to BuyTitle, so passing another type under
    // this id throws ClassCastException.
    if (8 == variableId) {
      setBuyTitle((LuckyCodeDetailItem.BuyTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuyTitle(@Nullable LuckyCodeDetailItem.BuyTitle BuyTitle) {
    this.mBuyTitle = BuyTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    // Schedules executeBindings after observers of property 8 have been notified.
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
      // Reading and zeroing the flags under one lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LuckyCodeDetailItem.BuyTitle buyTitle = mBuyTitle;
    String buyTitlePeriodStr = null;
    String buyTitleTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Both strings come from the same snapshot of mBuyTitle. With a null BuyTitle both views
        // get null text.
        if (buyTitle != null) {
          // read buyTitle.periodStr()
          buyTitlePeriodStr = buyTitle.periodStr();
          // read buyTitle.title()
          buyTitleTitle = buyTitle.title();
        }
    }
    // The two views are always updated together, so a change to the title alone still rewrites the
    // period text.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, buyTitleTitle);
      TextViewBindingAdapter.setText(this.mboundView2, buyTitlePeriodStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): buyTitle
      flag 1 (0x2L): null
  flag mapping end*/
}
