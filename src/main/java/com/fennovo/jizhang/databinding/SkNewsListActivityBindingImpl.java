/*
 * Binds the news list activity. The constructor finds the list and refresh views, reserves one
 * observable slot, and schedules a first bind. executeBindings reads the view model's items, keeps
 * slot 0 registered on that list, and hands the list to NewsBindingAdapters.setNewsItems. Dirty
 * bits: 0x1 means the view model was replaced, 0x2 a full rebind, and 0x4 a change in the observed
 * list. Any of the three reruns the same step.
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
 * Finds the views of sk_news_list_activity: the root carries the tag
 * layout/sk_news_list_activity_0, the other views are found by their ids. The view model's items
 * fill the news list (newsItems).
 */
public class SkNewsListActivityBindingImpl extends SkNewsListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newsListView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkNewsListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkNewsListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observable slot count. Slot 0 holds the items list that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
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
    // Only viewModel is accepted, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.news.NewsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.news.NewsListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that viewModel changed, then schedules the rebind that
    // picks up the new items.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change on slot 0 sets 0x4 and returns true, which asks ViewDataBinding to rebind. For
    // example, adding an item to the list leaves flags at 0x4, and 0x4 & 0x7 is nonzero, so
    // setNewsItems runs again.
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
    com.fennovo.jizhang.module.news.NewsListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.dbsub.NewsCacheItem> viewModelItems = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      // Called even when the list is null, so slot 0 follows whichever list is current and stops
      // following the old one.
      updateRegistration(0, viewModelItems);
      // A null list skips the adapter call, so the RecyclerView keeps whatever it showed before.
      if (viewModelItems != null) {
        com.fennovo.jizhang.module.news.NewsBindingAdapters.setNewsItems(this.newsListView, viewModelItems);
      }
    }
  }
}
