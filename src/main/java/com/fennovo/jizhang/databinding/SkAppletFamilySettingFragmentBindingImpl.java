/*
 * Binds the family settings screen: mapBindings finds the root, an empty-hint TextView at slot 1
 * and the settings RecyclerView at slot 2. The list is fed from FamilySettingViewModel.getItems().
 * The items object is watched as local field 0, so a change to it sets dirty bit 0x4 through
 * onFieldChange. Bits 0x1 (a new view model) and 0x2 (invalidateAll) also lead executeBindings to
 * register the items again and pass them, with settingListView, to
 * FamilySettingBindings.bindItems.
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
 * Finds the views of sk_applet_family_setting_fragment: the root carries the tag
 * layout/sk_applet_family_setting_fragment_0, the other views are found by their ids. The settings
 * list is bound to the view model's items.
 */
public class SkAppletFamilySettingFragmentBindingImpl extends SkAppletFamilySettingFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_hint, 1);
    sViewsWithIds.put(R.id.settingListView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletFamilySettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkAppletFamilySettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, and it must cover index 0, which
    // executeBindings passes to updateRegistration.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.family.setting.FamilySettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.family.setting.FamilySettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model's items, registered in executeBindings.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      // Returning true tells the base class that something changed, so it requests a rebind that
      // runs executeBindings with bit 0x4 set.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.family.setting.FamilySettingViewModel viewModel = mViewModel;
    // The rows follow the view model's items (app:FamilySettingItems).
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
      // Registering the items makes their later changes reach onFieldChange; passing a different
      // object here moves the watch to that object.
      updateRegistration(0, viewModel.getItems());
      com.fennovo.jizhang.family.setting.FamilySettingBindings.bindItems(this.settingListView, viewModel.getItems());
    }
  }
}
