/*
 * Writes the question text of the bound SkCourseQABean into the TextView at index 1 of the layout.
 * mDirtyFlags uses a single bit, 0x1, which both invalidateAll and setQaBean set. executeBindings
 * clears that bit and reads mQaBean again without checking which bit was set. No observable slots
 * are reserved, so a change made inside the bean appears only after setQaBean or invalidateAll
 * runs again. setVariable accepts no id, so setQaBean is the only way to supply the bean.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Finds the views of sk_course_question_and_answer_item: the root carries the tag
 * layout/sk_course_question_and_answer_item_0, the other views are found by their ids; the question's text is bound.
 */
public class SkCourseQuestionAndAnswerItemBindingImpl extends SkCourseQuestionAndAnswerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty: both the root and the TextView are found by their binding tags, not by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * -1L marks everything dirty until the constructor's invalidateAll sets the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkCourseQuestionAndAnswerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 entries: the root at 0 and the question TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkCourseQuestionAndAnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, so onFieldChange is never reached through a registration.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag that was used to locate the view, once the view has been captured in the
    // field.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public void setQaBean(@Nullable com.fennovo.course.data.bean.SkCourseQABean qaBean) {
    this.mQaBean = qaBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Schedules a rebind without notifyPropertyChanged, so listeners on the binding's properties
    // are not told that qaBean changed.
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, including the one a generic caller would use for qaBean.
    return false;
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
    // A null bean gives null text. TextViewBindingAdapter.setText leaves the view alone when the
    // new text equals the current text.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mQaBean == null ? null : mQaBean.getQuestion_text());
  }
}
