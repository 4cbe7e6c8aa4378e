/*
 * Implements the plus-fragment binding for a layout with no bound expressions. The constructor
 * collects the root and ten views by id; the rest only keeps dirty-flag bookkeeping. setViewModel
 * stores the value, raises BR.viewModel and requests a rebind, but executeBindings only clears the
 * flags, so no view is written from here.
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
 * Finds the views of sk_course_plus_fragment: the root carries the tag
 * layout/sk_course_plus_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkCoursePlusFragmentBindingImpl extends SkCoursePlusFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These ids take slots 1 to 10 of the bindings array. With the root at slot 0, mapBindings is
    // asked for 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bbText, 1);
    sViewsWithIds.put(R.id.bottomBarLayout, 2);
    sViewsWithIds.put(R.id.buyCommitText, 3);
    sViewsWithIds.put(R.id.buyLayout, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.courseListRefresh, 6);
    sViewsWithIds.put(R.id.errorView, 7);
    sViewsWithIds.put(R.id.homeViewPager, 8);
    sViewsWithIds.put(R.id.loadingIndicator, 9);
    sViewsWithIds.put(R.id.tabLayout, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidate. Starting at -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkCoursePlusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SkCoursePlusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0: nothing inside the view model is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared, since the other views are found by id; setRootTag then links
    // the root view to this binding.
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
    // Returns true only for the viewModel id; any other id leaves the binding untouched.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.plus.PlusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.plus.PlusViewModel viewModel) {
    // Although no expression reads it, the change still raises BR.viewModel for listeners and
    // schedules an executeBindings pass.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so there is no change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false until
    // the next setViewModel or invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
