/*
 * Drives the question list from SkCourseQuestionListViewModel: its items go to the RecyclerView's
 * adapter, and getEmpty() decides whether errorView shows. mDirtyFlags uses 0x1 for a new view
 * model, 0x2 for a full refresh, and 0x4 and 0x8 for changes reported on observed slot 0 (items)
 * and slot 1 (the flag). executeBindings copies and clears the bits under the lock. It then
 * re-registers both slots and pushes values only when a view model is set.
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
 * Finds the views of sk_course_question_list_fragment: the root carries the tag
 * layout/sk_course_question_list_fragment_0, the other views are found by their ids. The layout has
 * no expressions but the view model's items, handed to the list's adapter, and its error flag; the variables are kept for the code
 * that reads them.
 */
public class SkCourseQuestionListFragmentBindingImpl extends SkCourseQuestionListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The four ids map to indices 1 to 4, the same order in which the constructor passes them to
    // the superclass.
    sViewsWithIds.put(R.id.emptyImage, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.rv_question, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkCourseQuestionListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 entries: the root at 0 and the four views with ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkCourseQuestionListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: items and the error flag.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (com.fennovo.course.widgets.LoadErrorView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
    // Matches the viewModel id from the BR class imported here; any other id leaves variableSet
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.content.question.SkCourseQuestionListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.content.question.SkCourseQuestionListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.items changed, 1: its error flag
    if (fieldId == BR._all) {
      synchronized(this) {
        // Shifts the base bit by the slot number: slot 0 sets 0x4 and slot 1 sets 0x8. Only
        // whole-object notifications (BR._all) count; any other fieldId returns false and is
        // ignored.
        mDirtyFlags |= 0x4L << localFieldId;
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
    com.fennovo.course.module.content.question.SkCourseQuestionListViewModel viewModel = mViewModel;
    // 0xf covers all four bits. With a null view model nothing is registered or written, so the
    // views keep whatever they last showed.
    if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
      // read viewModel.items into the list's adapter, the error view shown by the error flag
      updateRegistration(0, viewModel.getItems());
      // Registers the current objects in both slots on every pass, so that replacing the view
      // model moves both listeners to the new one.
      updateRegistration(1, viewModel.getEmpty());
      // true makes errorView VISIBLE and false makes it GONE; emptyImage and refreshLayout are not
      // touched here.
      this.errorView.setVisibility(viewModel.getEmpty().get() ? android.view.View.VISIBLE : android.view.View.GONE);
      // When the adapter is not yet set, or is of another type, the items are skipped; an adapter
      // set later is filled only after another rebind, for example through invalidateAll.
      if (this.rvQuestion.getAdapter() instanceof com.fennovo.common.recycleview.BaseRecycleViewAdapter) {
        ((com.fennovo.common.recycleview.BaseRecycleViewAdapter) this.rvQuestion.getAdapter()).setItems(viewModel.getItems());
      }
    }
  }
}
