/*
 * Writes two texts of the question bean into the sk_exam_analysisi_header_item view. setQuestion
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock, reads diplomaText and resultText once, and sets the views at indices 1 and 2.
 * The bean is not observed, so later edits to it appear only after setQuestion or invalidateAll.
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
 * Binds sk_exam_analysisi_header_item: the header bean's result (passed or not, binding_1) and its
 * right answers of the total (binding_2).
 */
public class SkExamAnalysisiHeaderItemBindingImpl extends SkExamAnalysisiHeaderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty: every view here is found by its tag rather than by its id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Bits: 0x1 means the question was set and 0x2 means a full invalidation. It starts with all
   * bits set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkExamAnalysisiHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkExamAnalysisiHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, because the header watches nothing.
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
    // No variable id is handled here, so the question is set only through setQuestion.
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
    // No observable is registered, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing first means a setQuestion that arrives during this pass marks the next one.
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean question = mQuestion;
    java.lang.String questionDiplomaText = null;
    java.lang.String questionResultText = null;
    // Both texts stay null when the question is null, so the views are cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (question != null) {
        // read question.diplomaText, question.resultText
        questionDiplomaText = question.getDiplomaText();
        questionResultText = question.getResultText();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // diplomaText goes to the view at index 1 and resultText to the view at index 2.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionDiplomaText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionResultText);
    }
  }
}
