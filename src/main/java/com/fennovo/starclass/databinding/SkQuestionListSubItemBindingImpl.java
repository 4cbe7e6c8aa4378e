/*
 * Copies a question bean's fields into the four text views of the list sub-item. setQuestion
 * stores the bean and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings then takes the flags and clears them under the lock. If either bit is set, it
 * reads the text, course name, formatted time and first answer from the bean and writes them to
 * the views. No observable is watched, so a change inside the bean only appears after setQuestion
 * or invalidateAll runs again.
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
 * Binds sk_question_list_sub_item: a question asked, its course, its time and the first answer (or the
 * waiting prompt).
 */
public class SkQuestionListSubItemBindingImpl extends SkQuestionListSubItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map stays empty, so mapBindings finds all five views by their binding tags rather than
    // by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2 before the first
   * bind.
   */
  private long mDirtyFlags = -1L;

  public SkQuestionListSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are five bound views: the root LinearLayout at index 0 and the four TextViews at
    // indexes 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkQuestionListSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is an observable that the binding listens
    // to.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each binding tag is cleared once its view has been found, which frees the tag for other
    // uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root, so a later bind call on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because bit 0x2 alone makes executeBindings rebind every view.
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
    return false;
  }

  @Override
  public void setQuestion(@Nullable com.fennovo.course.data.bean.SkCourseQABean question) {
    this.mQuestion = question;
    synchronized(this) {
      // Marks the question as changed. requestRebind then schedules executeBindings instead of
      // running it immediately.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset inside the lock. A setQuestion that arrives during the bind
      // therefore sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.SkCourseQABean question = mQuestion;
    java.lang.String questionQuestionText = null;
    java.lang.String questionCourseName = null;
    java.lang.String questionFormatQuestionTime = null;
    java.lang.String questionFirstAnswerTxt = null;
    // 0x3 is 0x1 | 0x2. After setQuestion the flags are 0x1, and 0x1 & 0x3 = 1, so the texts are
    // read; if the flags are zero, the reads are skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null question all four strings stay null, and the views below receive null text.
      if (question != null) {
        // read question.question_text, question.course_name, question.formatQuestionTime(), question.firstAnswerTxt()
        questionQuestionText = question.getQuestion_text();
        questionCourseName = question.getCourse_name();
        questionFormatQuestionTime = question.formatQuestionTime();
        questionFirstAnswerTxt = question.firstAnswerTxt();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText leaves a view alone when the new text equals its current
      // text, which avoids needless relayouts.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestionText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionFormatQuestionTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionFirstAnswerTxt);
    }
  }
}
