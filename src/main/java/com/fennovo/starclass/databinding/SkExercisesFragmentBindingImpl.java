/*
 * Drives the exercises list and the error view from the view model's observable items and
 * errorVisible flag. Setting the model sets bit 0x1, invalidation sets 0x2, a change in the items
 * sets 0x4 and a change in the flag sets 0x8. executeBindings takes the bits and runs only the
 * parts they touch. Each part re-registers its observable in a fixed slot, 0 for the items and 1
 * for the flag, so later changes come back through onFieldChange and set the matching bit.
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
 * Finds the views of sk_exercises_fragment: the root carries the tag
 * layout/sk_exercises_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkExercisesFragmentBindingImpl extends SkExercisesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its index in the bindings array; index 0 is the root.
    sViewsWithIds.put(R.id.errorView, 1);
    sViewsWithIds.put(R.id.rv_exercises, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, which runs
   * both parts of the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkExercisesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus errorView and rvExercises.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkExercisesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 and 1 hold the registered items list and the error flag.
    super(bindingComponent, root, 2
        , (com.fennovo.course.widgets.LoadErrorView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.errorView.setTag(null);
    this.rvExercises.setTag(null);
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
      setViewModel((com.fennovo.course.module.exercises.SkExercisesViewModel) variable);
    }
    else {
      // Any other id returns false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.exercises.SkExercisesViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that the viewModel property changed before the pass is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number picks the handler; a slot with no case returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.exercises.SkExercisesBean>) object, fieldId);
      case 1 :
        return onChangeViewModelErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.exercises.SkExercisesBean> ViewModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // When the items change, only the list part of the next pass runs, because 0x4 is in 0x7
        // but not in 0xb.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorVisible(androidx.databinding.ObservableBoolean ViewModelErrorVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // When the flag changes, only the error-view part runs, because 0x8 is in 0xb but not in
        // 0x7.
        mDirtyFlags |= 0x8L;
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
      // Clearing under the lock means a change that arrives mid-pass sets bits for the next pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.exercises.SkExercisesBean> viewModelItems = null;
    com.fennovo.course.module.exercises.SkExercisesViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelErrorVisible = null;
    boolean viewModelErrorVisibleGet = false;
    // 0xb is bits 0x1, 0x2 and 0x8. Example: after setViewModel the flags are 0x1, so both this
    // part and the list part run.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // read viewModel.errorVisible
        viewModelErrorVisible = viewModel.getErrorVisible();
      }
      // With no model this passes null, which drops the listener on any flag registered earlier.
      updateRegistration(1, viewModelErrorVisible);
      if (viewModelErrorVisible != null) {
        // A missing model or flag leaves the value false, which hides the error view.
        viewModelErrorVisibleGet = viewModelErrorVisible.get();
      }
      // read viewModel.errorVisible.get() ? View.VISIBLE : View.GONE
      this.errorView.setVisibility(viewModelErrorVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // 0x7 is bits 0x1, 0x2 and 0x4.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Re-registering on every pass keeps the listener on whichever list the model returns now,
      // even if the model replaced its list.
      updateRegistration(0, viewModelItems);
      // With no model the list is handed null.
      com.fennovo.course.module.exercises.ExercisesBindingAdapter.setItems(this.rvExercises, viewModelItems);
    }
  }
}
