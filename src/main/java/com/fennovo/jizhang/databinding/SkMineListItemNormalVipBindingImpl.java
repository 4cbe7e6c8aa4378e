/*
 * Binds the VIP row: mapBindings fills five slots, the root at 0, icon and itemBadge at 1 and 2 by
 * id, and two text views at 3 and 4. setItem and setListener both set bit 0x1 and schedule a
 * rebind, and invalidateAll assigns 0x2. executeBindings clears the flags without reading them, so
 * every pass rebuilds the row's click listener and sets the name and subtitle texts from the
 * current item.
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
 * Finds the views of sk_mine_list_item_normal_vip: the root carries the tag layout/sk_mine_list_item_normal_vip_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class SkMineListItemNormalVipBindingImpl extends SkMineListItemNormalVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 must match the order of the casts passed to the base constructor.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.itemBadge, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  private long mDirtyFlags = -1L;

  public SkMineListItemNormalVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, icon, itemBadge and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkMineListItemNormalVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (com.fennovo.jizhang.widget.BadgeLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    // Clears the tag that marked this view for mapBindings, as is also done for the root and slot
    // 4.
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; any nonzero value makes hasPendingBindings return true.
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
      setItem((com.fennovo.jizhang.module.setting.SettingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // Uses the same 0x1 bit as setItem, so the flags cannot tell which of the two changed;
      // executeBindings redoes everything either way.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The lambda captures these two values, so after a later setItem or setListener a tap still
    // uses the old pair until the next pass runs.
    final com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener listener = mListener;
    final com.fennovo.jizhang.module.setting.SettingItem item = mItem;
    // A click on the row hands the bound item to the listener.
    mboundView0.setOnClickListener(listener == null || item == null ? null : v -> listener.onItemClick(item));
    com.fennovo.jizhang.module.setting.SettingItem itemForText = mItem;
    java.lang.String itemItemName = null;
    java.lang.String itemSubItemText = null;
    // A null item leaves both strings null, which empties both text views.
    if (itemForText != null) {
      // read item.itemName
        itemItemName = itemForText.getItemName();
      // read item.subItemText
        itemSubItemText = itemForText.getSubItemText();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemItemName);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSubItemText);
  }
}
