/*
 * Binds the order-list screen. The constructor maps the root LinearLayout and five views found by
 * id, then schedules a first rebind. setViewModel stores a MyOrderViewModel and sets bit 0x1.
 * executeBindings reads the model's items list, registers it as observed field 0, and passes it to
 * the RecyclerView's items binding adapter. When that observable list reports a change,
 * onFieldChange sets bit 0x4 so the next rebind pushes the list again.
 */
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
 * layout/sk_course_my_order_fragment_0, the other views are found by their ids. The order list
 * shows the view model's items.
 */
public class SkCourseMyOrderFragmentBindingImpl extends SkCourseMyOrderFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderListRefreshLayout, 1);
    // Slot numbers must match the constructor's casts: 1 refresh layout, 2 RecyclerView, 3 loading
    // indicator, 4 empty layout, 5 error view.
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
    // 1 is the count of observed local fields. Slot 0 is the items list registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // MyOrderRlv receives a bound value in executeBindings, so its tag is cleared like the root's.
    this.MyOrderRlv.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. It lies inside the 0x7 mask, so the first rebind reads the
      // items even before a model is set.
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.OrderBean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.OrderBean> ViewModelItems, int fieldId) {
    // Only a whole-object change, BR._all, marks the list dirty. A change reported under any other
    // field id is ignored and returns false.
    if (fieldId == BR._all) {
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
    androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.OrderBean> viewModelItems = null;
    com.fennovo.course.module.myorder.MyOrderViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Moves the observer from any earlier list to this one. With a null model the argument is
      // null, and the old list stops being watched.
      updateRegistration(0, viewModelItems);
    }
    // Example: the flags are 0x4 after a list change, and 0x4 & 0x7 = 4, so the adapter receives
    // the same list again. A null model passes null.
    if ((dirtyFlags & 0x7L) != 0) {
      // app:items, the list adapter's binding adapter (its element type is erased)
      com.fennovo.course.module.bought.BoughtBindingAdapter.setItems(this.MyOrderRlv, (java.util.List) viewModelItems);
    }
  }
}
