/*
 * Finds the fifteen views of sk_activity_star_class_buy_result: the root, found by its tag, and
 * fourteen views found by id. Its binding pass writes nothing to them. setViewModel stores the
 * model, notifies BR.viewModel and requests a rebind. executeBindings only clears mDirtyFlags, so
 * the dirty-flag bookkeeping serves hasPendingBindings alone. With no observables registered,
 * onFieldChange never marks anything.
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
 * Finds the views of sk_activity_star_class_buy_result: the root carries the tag
 * layout/sk_activity_star_class_buy_result_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkActivityStarClassBuyResultBindingImpl extends SkActivityStarClassBuyResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the bindings slot that the private constructor casts. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avLoading, 1);
    sViewsWithIds.put(R.id.btnCopyWechat, 2);
    sViewsWithIds.put(R.id.btnSaveQr, 3);
    sViewsWithIds.put(R.id.ll_wechat_info, 4);
    sViewsWithIds.put(R.id.nsv_content, 5);
    sViewsWithIds.put(R.id.qrCodeView, 6);
    sViewsWithIds.put(R.id.snsLoadErrorView, 7);
    sViewsWithIds.put(R.id.top_bg, 8);
    sViewsWithIds.put(R.id.tv_desc2, 9);
    sViewsWithIds.put(R.id.tv_desc_title, 10);
    sViewsWithIds.put(R.id.tvLink, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_title_desc, 13);
    sViewsWithIds.put(R.id.tv_wechat_id, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * 0x1 marks the view model and 0x2 marks a full invalidate. The constructor's invalidateAll sets
   * it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkActivityStarClassBuyResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 15 is the root slot plus fourteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SkActivityStarClassBuyResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local fields means no observable is ever registered, which is why onFieldChange can
    // return false unconditionally.
    super(bindingComponent, root, 0
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.fennovo.course.widgets.LoadErrorView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's layout tag once it has been mapped. setRootTag then ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bit is overwritten rather than OR-ed, since nothing here depends on which bit is set,
      // only on whether any is.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first executeBindings, and again after each
      // setViewModel until the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding untouched. A value of another type fails
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.starclass.StarClassBuyResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.starclass.StarClassBuyResultViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding still hear about the new model, even though no view changes.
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
      // Only clears the pending bits. No view is read or written in this pass.
      mDirtyFlags = 0;
    }
  }
}
