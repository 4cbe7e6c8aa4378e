/*
 * Shows the title() and questionCountText() of an SkCourseSummary in the layout's two TextViews.
 * mDirtyFlags uses 0x1 for a new summary and 0x2 for a full refresh. executeBindings copies and
 * clears the flags under the lock; if either bit is set (mask 0x3), it reads both values and
 * writes both views. Nothing is observed, so the text changes only after setSummary or
 * invalidateAll runs again. setVariable refuses every id, so setSummary is the way to supply the
 * value.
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
 * Binds sk_course_question_and_answer_top: the summary's title (binding_1) and its count of questions
 * (binding_2).
 */
public class SkCourseQuestionAndAnswerTopBindingImpl extends SkCourseQuestionAndAnswerTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty: all three views are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * -1L keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkCourseQuestionAndAnswerTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 entries: the root at 0, the title TextView at 1 and the count TextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkCourseQuestionAndAnswerTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-refresh bit, which the 0x3 mask in executeBindings
      // includes.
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
  public void setSummary(@Nullable com.fennovo.course.module.content.question.SkCourseQuestionListViewModel.SkCourseSummary summary) {
    this.mSummary = summary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Schedules a rebind without notifyPropertyChanged, so listeners on the binding's properties
    // hear nothing about summary.
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; a caller using setVariable cannot set the summary.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.module.content.question.SkCourseQuestionListViewModel.SkCourseSummary summary = mSummary;
    java.lang.String summaryTitle = null;
    java.lang.String summaryQuestionCountText = null;
    // For example, setSummary leaves the flags at 0x1, and 0x1 & 0x3 is 1, so both values are read
    // again even if only one changed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null summary both strings stay null, and both TextViews then receive null.
      if (summary != null) {
        // read summary.title(), summary.questionCountText()
        summaryTitle = summary.title();
        summaryQuestionCountText = summary.questionCountText();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written in the same pass, so the title and the count always come from the
      // same summary.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, summaryTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, summaryQuestionCountText);
    }
  }
}
