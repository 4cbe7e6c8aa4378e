/*
 * Binds the special-offer screen by mapping the layout's views into the base fields and recording
 * changed inputs as bits in mDirtyFlags. On each rebind it feeds the view model's items list to
 * rvData. Setting a variable, calling invalidateAll, or a change in the observed items list each
 * set a bit and request a rebind. executeBindings then reads and clears the bits under the lock
 * and does the work. The items list is registered in observable slot 0, so later list changes
 * return through onFieldChange without the view model being set again.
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
 * Finds the views of sk_vip_special_offer_fragment: the root carries the tag
 * layout/sk_vip_special_offer_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkVipSpecialOfferFragmentBindingImpl extends SkVipSpecialOfferFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its index in the array filled by mapBindings; index 0 is the root,
    // which is found by its tag rather than by an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buy_view, 1);
    sViewsWithIds.put(R.id.fakeStatusView, 2);
    sViewsWithIds.put(R.id.rvData, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits are 0x1 handler, 0x2 view model, 0x4 full invalidation and 0x8 items list changed.
   * Starting at -1 marks everything pending until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public SkVipSpecialOfferFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 6 covers the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkVipSpecialOfferFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferBuyView) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag once the root has been found, and setRootTag then stores this binding on the
    // root so the binding can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first pass read the view model, even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x4 alone falls inside the 0xe mask, so the whole binding runs
      // anyway.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts, including 0x1 from setHandler, even though that bit alone leads
    // executeBindings to change no view.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false so the caller can tell the variable is not part of this layout.
    boolean variableSet = true;
    if (com.fennovo.jizhang.BR.handler == variableId) {
      setHandler((com.fennovo.jizhang.module.vipnew.activities.SpecialOfferCallbackAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.fennovo.jizhang.module.vipnew.activities.SpecialOfferCallbackAdapter handler) {
    this.mHandler = handler;
    synchronized(this) {
      // 0x1 lies outside the 0xe mask in executeBindings, so a new handler alone changes no view.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that viewModel changed before the rebind is scheduled;
    // setHandler sends no such notice.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the items list registered in executeBindings, and it is the only slot since
        // the local field count is 1.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.vipnew.VipItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.vipnew.VipItem> ViewModelItems, int fieldId) {
    // Only field id 0 marks bit 0x8. Returning true makes the binding schedule a rebind, while
    // false leaves it idle.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are read and cleared together under the lock, so a change that arrives during the
      // work sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.vipnew.VipItem> viewModelItems = null;

    // 0xe is 0x2|0x4|0x8, which stands for a new view model, a full invalidation or a list change.
    // For example, after setHandler alone the bits are 0x1, 0x1 & 0xe is 0, and nothing below
    // runs.
    if ((dirtyFlags & 0xeL) != 0) {

        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Moves the slot 0 listener to the current list. With a null view model the list is
            // null, and the previous list's listener is dropped.
            updateRegistration(0, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Also runs with a null list when the view model is null; how that is shown is up to
      // VipBindingAdapters.
      com.fennovo.jizhang.module.vipnew.VipBindingAdapters.bindSpecialOfferItems(this.rvData, viewModelItems);
    }
  }
}
