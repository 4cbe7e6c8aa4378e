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
 * layout/sk_activity_search_tag_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkActivitySearchTagBindingImpl extends SkActivitySearchTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.noDataView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.search_bar, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkActivitySearchTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkActivitySearchTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
