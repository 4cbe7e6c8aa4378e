/*
 * Connects the questionnaire layout to a QuestionnaireViewModel and feeds its observable list of
 * options into the RecyclerView. Nine view slots come from mapBindings: eight go to the parent
 * fields and slot 0 is the root LinearLayout. setViewModel, list changes and invalidateAll each
 * set a bit in mDirtyFlags. executeBindings takes and clears the bits, fetches items, re-registers
 * the listener on that list and calls QuestionnaireListBindingAdapter.bindOptions.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.questionnaire.QuestionnaireViewModel;

public class SkActivityQuestionnaireBindingImpl extends SkActivityQuestionnaireBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view id -> binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 8; slots 1 to 3 are not listed and, with root slot 0, are the
    // views whose tags the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298590, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(2131300120, 6);
    sViewsWithIds.put(2131297448, 7);
    sViewsWithIds.put(R.id.avLoading, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public SkActivityQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the highest slot, 8, plus one; sIncludes is null, so there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order, e.g. loadingView comes from slot 8 and divider from
    // slot 4, so edits to sViewsWithIds must keep these casts in step.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[1],
        (com.wang.avi.AVLoadingIndicatorView) bindings[8], (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[7], (android.widget.FrameLayout) bindings[2], (android.view.View) bindings[4], (android.widget.ProgressBar) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[6]);
    this.appBarLayout.setTag(null);
    this.contentFrame.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites instead of OR-ing, since flag 0x4 alone forces a full pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id other than 26 returns false and changes nothing; a null value is accepted
    // and unsets the model.
    boolean variableSet = true;
    // 26: id of the viewModel variable
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.module.questionnaire.QuestionnaireViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuestionnaireViewModel Variable) {
    this.viewModel = Variable;
    synchronized (this) {
      // Bit 0x2 makes the next executeBindings re-read items from the new model rather than keep
      // the old list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.questionnaire.QuestionnaireItem.Option>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.questionnaire.QuestionnaireItem.Option> ViewModelItems,
      int fieldId) {
    // List callbacks arrive with fieldId 0; returning true asks the base class to rebind, and any
    // other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step keeps a flag raised during binding for the following
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.questionnaire.QuestionnaireItem.Option> viewModelItems = null;
    com.fennovo.jizhang.module.questionnaire.QuestionnaireViewModel viewModel = this.viewModel;

    // For instance, a list change sets 0x1, and 0x1 & 0x7 = 1, so items are read again; all three
    // flags lead to the same work.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Re-targets listener slot 0 at the current list, or at null when the model is absent, so
      // onFieldChange hears changes from that list.
      updateRegistration(0, viewModelItems);

    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Null reaches bindOptions when no view model is set.
      com.fennovo.jizhang.module.questionnaire.QuestionnaireListBindingAdapter.bindOptions(
          this.recyclerView, viewModelItems);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.items
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): invalidate all
flag mapping end*/
}
