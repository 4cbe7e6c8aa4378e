/*
 * Shows item.getText() in tvContent. setItem raises dirty bit 0x1 and invalidateAll raises 0x2.
 * Once either bit is set, executeBindings reads the text under a null check and passes it to
 * TextViewBindingAdapter.setText. Nothing is registered for observation, so later changes inside
 * the item reach the view only when setItem or invalidateAll runs again.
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
 * Finds the views of sk_sub_setting_select_item_layout: the root carries the tag
 * layout/sk_sub_setting_select_item_layout_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkSubSettingSelectItemLayoutBindingImpl extends SkSubSettingSelectItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with all bits set; the constructor's invalidateAll reduces it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkSubSettingSelectItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkSubSettingSelectItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable is registered.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Ids other than BR.item are refused with false, and a value of another type fails this
      // cast.
      setItem((com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules executeBindings, where bit 0x1 triggers the text update.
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
    com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent itemForText = mItem;
    java.lang.String itemText = null;
    // Mask 0x3 covers both bits. After setItem, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the text
    // is re-read; flags of 0 skip both blocks.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemText null.
        if (itemForText != null) {
          // read item.text
          itemText = itemForText.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs even when itemText is null, so setting item to null also passes null to the adapter.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemText);
    }
  }
}
