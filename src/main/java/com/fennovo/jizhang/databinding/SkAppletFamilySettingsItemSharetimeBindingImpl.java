/*
 * Concrete share-time row binding that builds a five-slot view array, keeps the root and three
 * text views, and fills all three texts from one item whenever a rebind runs. setItem and
 * invalidateAll record dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and then writes itemText, itemEndText and itemHintText together, so the three
 * texts always come from the same item.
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
 * Finds the views of sk_applet_family_settings_item_sharetime: the root carries the tag
 * layout/sk_applet_family_settings_item_sharetime_0, the other views are found by their ids; the
 * row's texts (binding_2, binding_3, binding_4) show the item's itemText, itemEndText and itemHintText.
 */
public class SkAppletFamilySettingsItemSharetimeBindingImpl extends SkAppletFamilySettingsItemSharetimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives the view with id iconView; the other four slots are the root and the three
    // texts.
    sViewsWithIds.put(R.id.iconView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2; 0x1 marks a new
   * item.
   */
  private long mDirtyFlags = -1L;

  public SkAppletFamilySettingsItemSharetimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers the root, the icon and the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkAppletFamilySettingsItemSharetimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        );
    // Clearing each view's tag after lookup removes the marker used to find it, so the tags no
    // longer affect other code that reads them.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment discards any pending 0x1, but 0x2 lies inside the 0x3 mask, so the texts are
      // still rebound.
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
    // Only the item variable is accepted; any other id returns false, and a value of the wrong
    // type fails on the cast.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.family.setting.FamilySettingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.family.setting.FamilySettingItem item) {
    // The field is written before the flag is set, so a rebind that sees 0x1 reads the new item.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told right away, while the view update waits for the scheduled rebind.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered for this row, so field changes never mark it dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Clearing inside the lock means any setItem during the binding pass leaves its own bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.family.setting.FamilySettingItem item = mItem;
    // Example: flags of 0x1 (a new item only) or 0x2 (a full refresh) both pass the 0x3 mask and
    // all three texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getItemText() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getItemEndText() : null);
      // With a null item, all three texts are set to null and show empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item != null ? item.getItemHintText() : null);
    }
  }
}
