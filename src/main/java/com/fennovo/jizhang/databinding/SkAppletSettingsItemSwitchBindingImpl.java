/*
 * Implements the switch-row binding. mapBindings fills a nine-slot array from the root, with slot
 * 0 holding the root LinearLayout and slots 1 to 8 holding the ids in sViewsWithIds, and the
 * constructor casts them into the base fields. Setters store a variable, set a dirty bit and
 * request a rebind. executeBindings takes the bits and, when item or invalidation is dirty, writes
 * both the name text and the switch state in one step; settingItem is stored but never shown.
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
 * Finds the views of sk_applet_settings_item_switch: the root carries the tag
 * layout/sk_applet_settings_item_switch_0, the other views are found by their ids. The item gives
 * the name and, for a switch item, the switch's checked state (its isEnabled).
 */
public class SkAppletSettingsItemSwitchBindingImpl extends SkAppletSettingsItemSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each view id its slot in the bindings array; the slots must match the indexes cast in
   * the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ItemNameText, 1);
    sViewsWithIds.put(R.id.getItem, 2);
    sViewsWithIds.put(R.id.getSettingItem, 3);
    sViewsWithIds.put(R.id.iconView, 4);
    sViewsWithIds.put(R.id.iv_arrow, 5);
    sViewsWithIds.put(R.id.right_icon, 6);
    sViewsWithIds.put(R.id.switch_view, 7);
    sViewsWithIds.put(R.id.tvDel, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Dirty bits are 0x1 for item, 0x2 for settingItem and 0x4 for invalidateAll; the all-ones start
   * value becomes 0x4 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SkAppletSettingsItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkAppletSettingsItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x4 pending, so the first pass sets both views even without an item: the text becomes
    // null and the switch is unchecked.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only item is matched by id; settingItem needs its setter, and other ids return false
    // untouched.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.ledger.setting.LedgerSettingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.ledger.setting.LedgerSettingItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // setItem notifies property listeners; setSettingItem does not.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setSettingItem(@Nullable com.fennovo.jizhang.ledger.setting.LedgerSettingItem settingItem) {
    this.mSettingItem = settingItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so flipping isEnabled on the current item leaves the switch stale until
    // setItem or invalidateAll runs again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps any bit set by a concurrent setter for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.setting.LedgerSettingItem itemForText = mItem;
    java.lang.String itemItemText = null;
    // The mask 0x5 is item (0x1) plus invalidation (0x4); flags of 0x2 from setSettingItem alone
    // give 0 and skip both updates.
    if ((dirtyFlags & 0x5L) != 0) {

        if (itemForText != null) {
          // read item.itemText
          itemItemText = itemForText.getItemText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ItemNameText, itemItemText);
      // The instanceof test is false for null and for a LedgerSettingItem that is not a
      // SwitchSettingItem, so such rows get an unchecked switch; only a SwitchSettingItem whose
      // isEnabled() is true is checked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView,
          itemForText instanceof com.fennovo.jizhang.ledger.setting.SwitchSettingItem
              && ((com.fennovo.jizhang.ledger.setting.SwitchSettingItem) itemForText).isEnabled());
    }
  }
}
