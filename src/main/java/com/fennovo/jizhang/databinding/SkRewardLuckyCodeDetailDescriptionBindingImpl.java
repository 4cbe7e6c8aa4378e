/*
 * Shows a LuckyCodeDetailItem's content string in one TextView under a LinearLayout root. setItem
 * sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each is followed by a rebind
 * request. executeBindings consumes the flags, reads item.contentStr() and writes it. The flags
 * are only read or changed while the instance lock is held.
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

public class SkRewardLuckyCodeDetailDescriptionBindingImpl extends SkRewardLuckyCodeDetailDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public SkRewardLuckyCodeDetailDescriptionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null, so both slots are filled from tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodeDetailDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first full refresh writes the text even when no item has been set, which gives the view
    // null text.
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
    // Variable id 8 is the only one handled. For any other id the method returns false and changes
    // nothing.
    if (8 == variableId) {
      setItem((LuckyCodeDetailItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LuckyCodeDetailItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 8 are told first; the rebind then leads to executeBindings.
    notifyPropertyChanged(8);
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
      // The flags are cleared inside the same lock as the read, so bits set afterwards survive to
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LuckyCodeDetailItem item = mItem;
    String itemContentStr = null;

    // Mask 0x3 covers both a new item and a full refresh. A null item yields a null
    // itemContentStr.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.contentStr()
          itemContentStr = item.contentStr();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemContentStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
