/*
 * Builds the read-book fragment binding from an inflated view. mapBindings walks the view tree and
 * fills 12 slots: slot 0 with the root and slots 1 to 11 with the views whose ids sViewsWithIds
 * lists. The private constructor casts each slot and hands it to the parent class in field order.
 * Only the viewModel variable is accepted. Setting it marks a dirty bit and requests a rebind, and
 * executeBindings clears the bits without writing to any view.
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
 * Finds the views of sk_read_book_fragment: the root carries the tag
 * layout/sk_read_book_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkReadBookFragmentBindingImpl extends SkReadBookFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index in the bindings array; for example, the view with id
    // contentWebView lands in bindings[3] and is passed as the WebView argument.
    sViewsWithIds.put(R.id.bookCoverImage, 1);
    sViewsWithIds.put(R.id.contentScrollView, 2);
    sViewsWithIds.put(R.id.contentWebView, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.errorView, 5);
    sViewsWithIds.put(R.id.ll_title, 6);
    sViewsWithIds.put(R.id.ll_top_info, 7);
    sViewsWithIds.put(R.id.tv_desc, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_type, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * -1 sets all bits, so the binding counts as pending from the start; 0x1 is the view-model bit
   * and 0x2 the full-invalidation bit.
   */
  private long mDirtyFlags = -1L;

  public SkReadBookFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one slot for the root plus the eleven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SkReadBookFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.course.image.SharkImageView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        , (android.view.View) bindings[4]
        , (com.fennovo.course.widgets.LoadErrorView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for mapping, now that the root is held in mboundView0.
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
      setViewModel((com.fennovo.course.module.content.SkReadBookViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.content.SkReadBookViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // The property notification goes out before the rebind request, so listeners on viewModel hear
    // of the change even though executeBindings updates no view.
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
