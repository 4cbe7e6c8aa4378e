/*
 * Concrete binding for the lucky code history screen. The constructor maps seven views, passes six
 * to the base class, keeps the root, and calls invalidateAll. It watches three observables of
 * LuckyCodeHistoryViewModel in slots 0 to 2: loading, empty and items. setViewModel, or a change
 * in any watched observable, sets bits in mDirtyFlags and leads to a rebind. executeBindings reads
 * and clears the flags, re-registers each observable whose block runs, and updates the loading
 * indicator, the error view and the list adapter's items.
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
 * Finds the views of sk_reward_lucky_code_history_fragment: the root carries the tag
 * layout/sk_reward_lucky_code_history_fragment_0, the other views are found by their ids. The view
 * model's loading and empty ObservableBooleans show the loading indicator and the error view, and its
 * items go to the list's adapter (the LuckyCodeHistoryAdapter the fragment sets).
 */
public class SkRewardLuckyCodeHistoryFragmentBindingImpl extends SkRewardLuckyCodeHistoryFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; slot 0 is the root, which is found by its
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingIndicator, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits are 0x1 loading, 0x2 empty, 0x4 items, 0x8 view model and 0x10 full refresh; the initial
   * -1 sets all of them until invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkRewardLuckyCodeHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodeHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots that updateRegistration may fill.
    super(bindingComponent, root, 3
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[2]
        , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[3]
        , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x10 is enough, because each block in executeBindings includes that bit in
      // its mask.
      mDirtyFlags = 0x10L;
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
    // A non-null object that is not a LuckyCodeHistoryViewModel makes this cast throw
    // ClassCastException. Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Listeners of this binding hear that viewModel changed before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications from slots 0 to 2 count. For example, a toggle of empty
    // arrives as slot 1 and sets 1L << 1, which is 0x2.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    // slot 0 is viewModel.loading (0x1), 1 viewModel.empty (0x2), 2 viewModel.items (0x4)
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    // Returning true makes the base class request a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    androidx.databinding.ObservableBoolean viewModelEmpty = null;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem.Result> viewModelItems = null;
    // 0x19 = loading (0x1) | view model (0x8) | full refresh (0x10).
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        viewModelLoading = viewModel.getLoading();
      }
      // updateRegistration moves slot 0's listener to the current loading observable, or drops it
      // when that observable is null, so later toggles mark the binding dirty.
      updateRegistration(0, viewModelLoading);
      // A null view model or a null observable counts as false, so the indicator is hidden with
      // GONE.
      this.loadingIndicator.setVisibility(viewModelLoading != null && viewModelLoading.get() ? View.VISIBLE : View.GONE);
    }
    // 0x1a = empty (0x2) | view model (0x8) | full refresh (0x10).
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        viewModelEmpty = viewModel.getEmpty();
      }
      updateRegistration(1, viewModelEmpty);
      // The error view shows only when empty is true; in every other case it is GONE.
      this.errorView.setVisibility(viewModelEmpty != null && viewModelEmpty.get() ? View.VISIBLE : View.GONE);
    }
    // 0x1c = items (0x4) | view model (0x8) | full refresh (0x10).
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      // Registering the ObservableArrayList makes list edits reach slot 2, so changes inside the
      // list trigger a rebind, not only replacing the whole list.
      updateRegistration(2, viewModelItems);
      // Items go only to a LuckyCodeHistoryAdapter; with any other adapter, or none, the list
      // stays unchanged. An adapter set after this pass therefore receives items only on the next
      // items, view model or full refresh change.
      if (this.recyclerView.getAdapter() instanceof com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryAdapter) {
        ((com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryAdapter) this.recyclerView.getAdapter()).setItems(viewModelItems);
      }
    }
  }
}
