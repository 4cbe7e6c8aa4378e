/*
 * Shows or hides the questionnaire screen's error view according to the view model's loadFailed
 * flag. setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings reads
 * the flag, moves the slot-0 listener onto it and sets the visibility. When the flag itself
 * changes, onFieldChange sets bit 0x4, so the next pass reruns the same steps without a new view
 * model being set.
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
 * Finds the views of sk_questionnaire_activity: the root carries the tag
 * layout/sk_questionnaire_activity_0, the other views are found by their ids. The error view shows
 * while viewModel.loadFailed is set. Dirty bits: 0x1 viewModel, 0x2 rebind all, 0x4 loadFailed.
 */
public class SkQuestionnaireActivityBindingImpl extends SkQuestionnaireActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 in the bindings array is the error view; index 0 is the root.
    sViewsWithIds.put(R.id.errorView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkQuestionnaireActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the error view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkQuestionnaireActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which holds the watched loadFailed observable.
    super(bindingComponent, root, 1
        , (com.fennovo.course.widgets.LoadErrorView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces a full rebind, whatever other bits were set.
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
      setViewModel((com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells anything watching this binding's own properties that the view model changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class request a rebind. ObservableBoolean reports each change
    // with BR._all, which is exactly what this checks for. Any other slot or field id returns
    // false and changes nothing.
    if (localFieldId == 0 && fieldId == BR._all) {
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
    androidx.databinding.ObservableBoolean viewModelLoadFailed = null;
    com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel = mViewModel;
    // 0x7 covers all three bits, so a new view model, a full rebind or a flipped flag each lead
    // here. For example, a flag change leaves 0x4, and 0x4 & 0x7 = 4.
    if ((dirtyFlags & 0x7L) != 0) {
      // With no view model the flag stays null, and the error view ends up GONE.
      if (viewModel != null) {
        // read viewModel.loadFailed
        viewModelLoadFailed = viewModel.getLoadFailed();
      }
      // Moves the slot-0 listener onto the current flag, or drops it when the flag is null. An old
      // view model's flag therefore stops affecting this screen.
      updateRegistration(0, viewModelLoadFailed);
      // read viewModel.loadFailed.get() ? View.VISIBLE : View.GONE
      this.errorView.setVisibility(viewModelLoadFailed != null && viewModelLoadFailed.get() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
