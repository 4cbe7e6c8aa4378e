package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sk_course_my_order_fragment: the root carries the tag
 * layout/sk_course_my_order_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkCourseMyOrderFragmentBindingImpl extends SkCourseMyOrderFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderListRefreshLayout, 1);
    sViewsWithIds.put(R.id.MyOrderRlv, 2);
    sViewsWithIds.put(R.id.avLoading, 3);
    sViewsWithIds.put(R.id.orderEmptyRl, 4);
    sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkCourseMyOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkCourseMyOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[5]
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
      setViewModel((com.fennovo.course.module.myorder.MyOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.myorder.MyOrderViewModel viewModel) {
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
