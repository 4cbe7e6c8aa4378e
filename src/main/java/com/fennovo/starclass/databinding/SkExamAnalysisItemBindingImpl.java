/*
 * Fills the question text of an sk_exam_analysis_item view from the question bean and exposes four
 * other views found by id. setQuestion sets dirty bit 0x1 and invalidateAll sets bit 0x2. The
 * scheduled executeBindings reads and clears both bits under the lock; if either was set, it
 * writes question_txt into the text view at index 1. The bean is read once per pass and is not
 * observed, so edits to it show only after setQuestion or invalidateAll.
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
 * Binds sk_exam_analysis_item: the question's text (binding_1); the other views are found by their
 * ids and filled by the view holder.
 */
public class SkExamAnalysisItemBindingImpl extends SkExamAnalysisItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These are indices 2 to 5 of the bindings array. Index 0 is the root, and index 1 is absent
    // from this map because it is found by its tag.
    sViewsWithIds.put(R.id.ll_analysis, 2);
    sViewsWithIds.put(R.id.ll_options, 3);
    sViewsWithIds.put(R.id.tv_analysis, 4);
    sViewsWithIds.put(R.id.tv_answer_type, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Bits: 0x1 means the question was set and 0x2 means a full invalidation. The constructor's
   * invalidateAll replaces the initial all-set value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkExamAnalysisItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the question text view and the four named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkExamAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, since nothing in this view is watched for changes.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass writes the text, null until a question is set.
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
    // Returns false for every id, so a question reaches this binding only through setQuestion.
    return false;
  }

  @Override
  public void setQuestion(@Nullable com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean question) {
    this.mQuestion = question;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change is handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean question = mQuestion;
    java.lang.String questionQuestionTxt = null;
    // 0x3 covers both bits. Example: after setQuestion the flags are 0x1, and 0x1 & 0x3 = 0x1, so
    // the text is read and then rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      if (question != null) {
        // read question.question_txt
        questionQuestionTxt = question.getQuestion_txt();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // A null question passes null, so the view's previous text is cleared rather than left in
      // place.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestionTxt);
    }
  }
}
