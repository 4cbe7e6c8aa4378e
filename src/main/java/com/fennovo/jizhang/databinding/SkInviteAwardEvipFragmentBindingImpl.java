/*
 * Keeps the fragment's rvData RecyclerView in step with the item list of an
 * InviteAwardEVipViewModel. Three causes set a bit in mDirtyFlags and request a rebind: 0x1 for a
 * new view model, 0x2 for a full refresh and 0x4 for a change in the observed list.
 * executeBindings then takes and clears those bits. It re-reads the list, moves the change
 * listener onto it and passes it to InviteAwardBindingAdapter.bindItems.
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
 * Finds the views of sk_invite_award_evip_fragment: the root carries the tag
 * layout/sk_invite_award_evip_fragment_0, the other views are found by their ids. The view model's
 * rows fill the list (items).
 */
public class SkInviteAwardEvipFragmentBindingImpl extends SkInviteAwardEvipFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Positions 1 to 6 must match the bindings[] indexes cast in the private constructor; position
    // 0 is left for the tagged root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionText, 1);
    sViewsWithIds.put(R.id.fakeStatusView, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.ruleText, 4);
    sViewsWithIds.put(R.id.rvData, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkInviteAwardEvipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of 7 slots: the root plus the six id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkInviteAwardEvipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the full-refresh bit, so the first pass runs even before a view model is set.
    // The -1L start value of mDirtyFlags is replaced here.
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
      setViewModel((com.fennovo.jizhang.module.invite.InviteAwardEVipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.invite.InviteAwardEVipViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the items list registered in executeBindings, and field id 0 means the list
    // as a whole changed. Setting 0x4 and returning true makes the library schedule a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.invite.InviteAwardEVipViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.invite.InviteAwardEVipItem> viewModelItems = null;
    // Mask 0x7 covers every cause, so any of them re-reads the list. For example, after
    // setViewModel the flags are 0x1, and 0x1 & 0x7 = 1. With no view model, null is registered,
    // which drops the listener on any earlier list.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      updateRegistration(0, viewModelItems);
    }
    // A null list leaves the RecyclerView showing whatever it had, rather than clearing it.
    if ((dirtyFlags & 0x7L) != 0 && viewModelItems != null) {
      com.fennovo.jizhang.module.invite.InviteAwardBindingAdapter.bindItems(this.rvData, viewModelItems);
    }
  }
}
