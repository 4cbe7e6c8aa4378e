/*
 * Declares the typed binding for the my-class layout, exposing its RecyclerView, load-error view
 * and refresh layout. It also holds two @Bindable values, a MyClassActivityViewModel and a
 * MyClassView item state, which subclasses store through the two abstract setters.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.module.myclass.MyClassActivityViewModel;
import com.fennovo.starclass.module.myclass.MyClassView;

public abstract class ScFragmentMyClassBinding extends ViewDataBinding {

  @Bindable
  protected MyClassActivityViewModel mViewModel;
  @Bindable
  protected MyClassView mItemState;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  protected ScFragmentMyClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
      com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MyClassActivityViewModel viewModel);

  @Nullable
  public MyClassActivityViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }


  /**
   * mItemState can be read only by subclasses, since this class declares no getter for it.
   */
  public abstract void setItemState(@Nullable MyClassView itemState);

}
