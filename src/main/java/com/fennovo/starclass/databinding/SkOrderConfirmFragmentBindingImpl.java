/*
 * Binds the order confirm screen to its view model. Three observables of the view model, the
 * course and two selection flags, are registered as local fields 0 to 2, so a change in any of
 * them sets its own dirty bit and triggers a rebind. executeBindings rereads only the parts whose
 * bit, the view model bit or the full-rebind bit is set. It writes the course name and the price
 * after a yuan sign, and marks each pay row selected or not through PayBindingAdapter. The three
 * clickable views each get one callback object, and each callback is routed through
 * _internalCallbackOnClick to the listener when that listener is an OrderConfirmCallback.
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
 * Binds sk_order_confirm_fragment: the course's name and price, the two pay rows selected as the
 * view model says, a tap on a row choosing it and the pay button paying.
 */
public class SkOrderConfirmFragmentBindingImpl extends SkOrderConfirmFragmentBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 6 is the only view found by id; slots 0 to 5 hold the root and the five bound views.
    sViewsWithIds.put(R.id.OrderConfirmDateRl, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Stays -1 until invalidateAll; the meaning of each bit is listed at the end of the class.
   */
  private long mDirtyFlags = -1L;

  public SkOrderConfirmFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, the five bound views and OrderConfirmDateRl.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkOrderConfirmFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observables this binding can watch, matching registration indexes 0, 1
    // and 2 in executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.RelativeLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
    mCallback2 = new com.fennovo.starclass.callback.ItemClickListener(this, 2);
    // Source ids 1, 2 and 3 choose the branch taken in _internalCallbackOnClick.
    mCallback3 = new com.fennovo.starclass.callback.ItemClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, and every test in executeBindings includes 0x20, so every
      // part reruns. For example, 0x20 & 0x31 = 0x20.
      mDirtyFlags = 0x20L;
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
    if (BR.listener == variableId) {
      // Any object is accepted here; a value of the wrong type is simply ignored when a tap
      // arrives.
      setListener((java.lang.Object) variable);
    }     else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable java.lang.Object listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // A new view model sets 0x10, which is part of 0x31, 0x32 and 0x34, so all three observables
      // are reread and registered again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The library calls this when a registered observable changes. localFieldId is the index that
    // was passed to updateRegistration, and it picks the matching dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeField(0x1L, fieldId);
      case 1 :
        return onChangeField(0x2L, fieldId);
      case 2 :
        return onChangeField(0x4L, fieldId);
    }
    return false;
  }

  private boolean onChangeField(long flag, int fieldId) {
    // Only a whole-object change (BR._all) counts, and that is how ObservableField and
    // ObservableBoolean report a new value. Returning true tells the caller that a rebind is
    // needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= flag;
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
    com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.course.data.bean.CoursePlusBean> viewModelCoursePlus = null;
    com.fennovo.course.data.bean.CoursePlusBean viewModelCoursePlusGet = null;
    java.lang.String coursePlusCourseName = null;
    java.lang.String coursePlusSalePrice = null;
    androidx.databinding.ObservableBoolean viewModelNormalPaySelected = null;
    androidx.databinding.ObservableBoolean viewModelVipPaySelected = null;
    boolean viewModelNormalPaySelectedGet = false;
    boolean viewModelVipPaySelectedGet = false;
    // 0x31 means coursePlus changed, the view model changed, or a full rebind is pending. For
    // example, when coursePlus alone fires, the bits become 0x1: this block and the text block
    // run, while the selection blocks (0x32 and 0x34) do not.
    if ((dirtyFlags & 0x31L) != 0) {
      if (viewModel != null) {
        // read viewModel.coursePlus
        viewModelCoursePlus = viewModel.getCoursePlus();
      }
      // Moves the watch at index 0 onto the current observable, and runs even when that observable
      // is null, so an old view model's field stops triggering rebinds.
      updateRegistration(0, viewModelCoursePlus);
      if (viewModelCoursePlus != null) {
        // read viewModel.coursePlus.get()
        viewModelCoursePlusGet = viewModelCoursePlus.get();
      }
      if (viewModelCoursePlusGet != null) {
        // read viewModel.coursePlus.get().course_name, viewModel.coursePlus.get().sale_price
        coursePlusCourseName = viewModelCoursePlusGet.getCourse_name();
        // The price text is the yuan sign followed by the sale price in string form; with no
        // course, both texts stay null.
        coursePlusSalePrice = "¥" + viewModelCoursePlusGet.getSale_price();
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      if (viewModel != null) {
        // read viewModel.normalPaySelected
        viewModelNormalPaySelected = viewModel.getNormalPaySelected();
      }
      updateRegistration(1, viewModelNormalPaySelected);
      if (viewModelNormalPaySelected != null) {
        // If the view model or the flag is missing, the value stays false and the row is shown
        // unselected.
        viewModelNormalPaySelectedGet = viewModelNormalPaySelected.get();
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      if (viewModel != null) {
        // read viewModel.vipPaySelected
        viewModelVipPaySelected = viewModel.getVipPaySelected();
      }
      updateRegistration(2, viewModelVipPaySelected);
      if (viewModelVipPaySelected != null) {
        viewModelVipPaySelectedGet = viewModelVipPaySelected.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, coursePlusCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, coursePlusSalePrice);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // applyPaySelected receives the row and its flag, and decides there what to change on the
      // view.
      com.fennovo.course.module.orderconfirm.PayBindingAdapter.applyPaySelected(this.mboundView3, viewModelNormalPaySelectedGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      com.fennovo.course.module.orderconfirm.PayBindingAdapter.applyPaySelected(this.mboundView4, viewModelVipPaySelectedGet);
    }
    // Listeners are attached only on a full rebind. Each callback looks up its target when tapped,
    // so a later setListener needs no re-attach.
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
      this.mboundView5.setOnClickListener(mCallback3);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // the fragment hands itself as the listener: the WeChat row is onDismiss, the Alipay row onConfirm, paying onCancel
    if (!(mListener instanceof com.fennovo.course.module.orderconfirm.OrderConfirmCallback)) {
      // instanceof is false for null, so taps made before a listener is set do nothing.
      return;
    }
    com.fennovo.course.module.orderconfirm.OrderConfirmCallback listener = (com.fennovo.course.module.orderconfirm.OrderConfirmCallback) mListener;
    switch (sourceId) {
      case 1: listener.onDismiss(); break;
      case 2: listener.onConfirm(); break;
      case 3: listener.onCancel(); break;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.coursePlus
      flag 1 (0x2L): viewModel.normalPaySelected
      flag 2 (0x4L): viewModel.vipPaySelected
      flag 3 (0x8L): listener
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
