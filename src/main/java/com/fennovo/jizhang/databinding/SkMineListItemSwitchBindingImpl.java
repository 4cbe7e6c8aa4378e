/*
 * Turns a SettingToggleItem into the row's view state. The item name goes into an unnamed text
 * view, the sub text into itemSubName, and the checked flag into switchView through
 * MineBindingAdapters. setItem stores the item, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. The rebind later runs executeBindings, which clears the bits and
 * rewrites all three views. mDirtyFlags is only touched while holding the lock on the binding
 * itself.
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
 * Finds the views of sk_mine_list_item_switch: the root carries the tag layout/sk_mine_list_item_switch_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class SkMineListItemSwitchBindingImpl extends SkMineListItemSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
    // slot 5 is the text view found by its tag instead, so only slots 1 to 4 are listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.itemSubName, 2);
    sViewsWithIds.put(R.id.ll_switch, 3);
    sViewsWithIds.put(R.id.switchView, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Starts with every bit set, so the binding counts as pending before its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SkMineListItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the four id views and the tagged text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkMineListItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the view, which leaves the view's tag free for other
    // code.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Forces the first pass so the views show the initial item state, even while the item is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits rather than OR-ing them in. That is enough here because executeBindings
      // does not look at which bits are set.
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
    // Returns false for any other variable id, so a caller setting an unknown variable learns that
    // it was not taken.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.setting.SettingToggleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingToggleItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that item changed, then schedules executeBindings for a
    // later frame instead of updating the views now.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is zero), so there is never a
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the bits before reading mItem. A setItem that lands during this pass sets them
      // again and causes another rebind.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.setting.SettingToggleItem itemForText = mItem;
    boolean itemIsChecked = false;
    java.lang.String itemItemName = null;
    java.lang.String itemSubItemText = null;
    // A null item leaves both texts null and the switch unchecked.
    if (itemForText != null) {
      // read item.itemName
      itemItemName = itemForText.getItemName();
      // read item.subItemText
      itemSubItemText = itemForText.getSubItemText();
      itemIsChecked = itemForText.isChecked();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemItemName);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubName, itemSubItemText);
    // Every pass writes all three views, whichever bit caused it.
    com.fennovo.jizhang.module.me.mine2.MineBindingAdapters.setChecked(this.switchView, itemIsChecked);
  }
}
