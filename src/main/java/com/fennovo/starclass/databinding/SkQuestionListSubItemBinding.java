/*
 * Gives callers a typed handle on the question list sub-item layout. The static inflate and bind
 * methods create a binding for that layout or attach one to a view that already exists, and
 * setQuestion gives the row its question bean. The concrete subclass supplies setQuestion, storing
 * the bean in mQuestion and scheduling a rebind. getQuestion simply reads that field back.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.SkCourseQABean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_question_list_sub_item that the code reaches by name.
 * Variables: question.
 */
public abstract class SkQuestionListSubItemBinding extends ViewDataBinding {
  /**
   * Holds the question last given to setQuestion. It stays null until one is set, and getQuestion
   * returns it unchanged.
   */
  @Bindable
  protected SkCourseQABean mQuestion;

  /**
   * The local field count goes straight to ViewDataBinding, which uses it to size the slots for
   * the observables it watches.
   */
  protected SkQuestionListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestion(@Nullable SkCourseQABean question);

  @Nullable
  public SkCourseQABean getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static SkQuestionListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkQuestionListSubItemBinding>inflateInternal(inflater, R.layout.sk_question_list_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SkQuestionListSubItemBinding>inflateInternal(inflater, R.layout.sk_question_list_sub_item, null, false, component);
  }

  public static SkQuestionListSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionListSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast only works if the view was inflated from
    // sk_question_list_sub_item.
    return (SkQuestionListSubItemBinding) bind(component, view, R.layout.sk_question_list_sub_item);
  }
}
