/*
 * Keeps the search-tag screen's recyclerView in step with a SearchTagViewModel. The constructor
 * maps the root and five id-tagged views, and setViewModel records the model and sets a dirty bit.
 * executeBindings then reads viewModel.getItems(), observes that list in observer slot 0 and
 * passes it to SearchTagBindingAdapter.bindItems. When that list reports a whole-list change,
 * another bit is set, so the next pass hands the same list to bindItems again.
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
 * Finds the views of sk_activity_search_tag: the root carries the tag
 * layout/sk_activity_search_tag_0, the other views are found by their ids; the view model's items
 * fill recyclerView.
 */
public class SkActivitySearchTagBindingImpl extends SkActivitySearchTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each child id maps to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.loadingView, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.noDataView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.search_bar, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 means viewModel replaced, 0x2 means the items list changed and 0x4 means a full
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public SkActivitySearchTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkActivitySearchTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 gives one observer slot, used for the items list.
    super(bindingComponent, root, 1
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[2]
        , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.fennovo.jizhang.widget.SearchBarLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    if (BR.viewModel == variableId) {
      // A value that is not a SearchTagViewModel makes the cast throw ClassCastException. Any id
      // other than BR.viewModel returns false.
      setViewModel((com.fennovo.jizhang.module.sns.tag.SearchTagViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.tag.SearchTagViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds whatever list executeBindings last registered, which is why the cast to the
        // items list type holds.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem> ViewModelItems, int fieldId) {
    // Only BR._all marks the list dirty. Any other field id returns false, and no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    com.fennovo.jizhang.module.sns.tag.SearchTagViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem> viewModelItems = null;

    // Any of the three bits reads the list again, because a new viewModel may hold a different
    // list and the observer has to move to it. For example, after setViewModel(m), bit 0x1 makes
    // this pass read m.getItems() as L, register L in slot 0 and call bindItems(recyclerView, L).
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Replaces the previous registration in slot 0. With a null viewModel the list is
            // null, nothing stays observed, and bindItems receives null.
            updateRegistration(0, viewModelItems);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1

      com.fennovo.jizhang.module.sns.tag.SearchTagBindingAdapter.bindItems(this.recyclerView, viewModelItems);
    }
  }
}
