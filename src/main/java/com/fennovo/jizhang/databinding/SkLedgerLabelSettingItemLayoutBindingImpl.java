/*
 * Binds a label setting row. The four views named in sViewsWithIds fill slots 1 to 4 and go to the
 * superclass, and the root LinearLayout fills slot 0. setItem stores a
 * LedgerLabelSettingViewModel.CategoryItem in item and sets bit 0x1. The next executeBindings
 * copies getCategoryName() into labelName, the only view written here. No observables are
 * registered, so a renamed item shows only after setItem or invalidateAll runs again.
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
 * Finds the views of sk_ledger_label_setting_item_layout: the root carries the tag
 * layout/sk_ledger_label_setting_item_layout_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkLedgerLabelSettingItemLayoutBindingImpl extends SkLedgerLabelSettingItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cateIcon, 1);
    sViewsWithIds.put(R.id.statusIcon, 2);
    sViewsWithIds.put(R.id.subList, 3);
    // labelName is slot 4 and the fourth view argument to the superclass; the slot numbers and the
    // cast order must agree.
    sViewsWithIds.put(R.id.labelName, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkLedgerLabelSettingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkLedgerLabelSettingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: the item is read once per pass and not observed.
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit and is inside the 0x3 mask, so a full pass rewrites
      // labelName too.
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
      setItem((com.fennovo.jizhang.ledger.label.LedgerLabelSettingViewModel.CategoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.ledger.label.LedgerLabelSettingViewModel.CategoryItem item) {
    // Stored in item, the field that executeBindings reads.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Copy and clear under the lock, so a setItem during this pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.label.LedgerLabelSettingViewModel.CategoryItem item = this.item;
    // Stays null when item is null, which leaves labelName with null text.
    java.lang.String itemCategoryName = null;

    // 0x3 covers a new item (0x1) and a full pass (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.categoryName
          itemCategoryName = item.getCategoryName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The write is skipped when the text equals what the view already shows.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, itemCategoryName);
    }
  }
}
