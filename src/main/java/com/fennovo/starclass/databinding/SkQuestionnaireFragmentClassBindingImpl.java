/*
 * Supplies the rvContent list with the view model's rules through
 * QuestionnaireBindingAdapter.setItems, the same helper the questionnaire fragment uses for its
 * items. setViewModel and invalidateAll set dirty bits and schedule a rebind. executeBindings
 * reads the rules list, moves the slot-0 listener onto it and passes the list on. A change to the
 * list's contents sets 0x4 through onFieldChange, so the next pass hands the list over again.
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
 * Finds the views of sk_questionnaire_fragment_class: the root carries the tag
 * layout/sk_questionnaire_fragment_class_0, the other views are found by their ids. The course's rules
 * (viewModel.rules) go to the list's adapter. Dirty bits: 0x1 viewModel, 0x2 rebind all, 0x4 rules.
 */
public class SkQuestionnaireFragmentClassBindingImpl extends SkQuestionnaireFragmentClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 in the bindings array is the list; index 0 is the root.
    sViewsWithIds.put(R.id.rv_content, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkQuestionnaireFragmentClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkQuestionnaireFragmentClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which watches the rules list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone is enough for executeBindings to redo the binding.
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
    // A change to the watched rules list arrives in slot 0 with BR._all. Returning true makes the
    // base class schedule a rebind, while anything else is ignored.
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
    androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean> viewModelRules = null;
    com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel = mViewModel;
    // 0x7 covers a new view model, a full rebind and a list change. For example, after a list
    // change the flags are 0x4, and 0x4 & 0x7 = 4, so the rules are sent again.
    if ((dirtyFlags & 0x7L) != 0) {
      // With no view model the rules stay null, and null goes to setItems.
      if (viewModel != null) {
        // read viewModel.rules
        viewModelRules = viewModel.getRules();
      }
      // Registering on every pass moves the listener to the current view model's list and drops it
      // when that list is null.
      updateRegistration(0, viewModelRules);
      com.fennovo.course.module.questionnaire.adapter.QuestionnaireBindingAdapter.setItems(this.rvContent, viewModelRules);
    }
  }
}
