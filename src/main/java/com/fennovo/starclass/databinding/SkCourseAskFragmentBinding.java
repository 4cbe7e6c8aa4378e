/*
 * Abstract binding for the course question-asking screen: it exposes the ask input, title, hint
 * and post button views, holds a bindable AskViewModel whose setter a subclass supplies, and
 * inflates sk_course_ask_fragment.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.question.AskViewModel;
import com.fennovo.starclass.R;

public abstract class SkCourseAskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText askText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView postBtn;

  @Bindable
  protected AskViewModel mViewModel;

  protected SkCourseAskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText askText, TextView titleText, TextView hintText, TextView postBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askText = askText;
    this.titleText = titleText;
    this.hintText = hintText;
    this.postBtn = postBtn;
  }

  public abstract void setViewModel(@Nullable AskViewModel viewModel);

  @Nullable
  public AskViewModel getViewModel() {
    // Returns whatever mViewModel holds, or null if nothing has been stored.
    return mViewModel;
  }

  @NonNull
  public static SkCourseAskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkCourseAskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as a plain Object and hands it, with the layout id,
    // to inflateInternal.
    return ViewDataBinding.<SkCourseAskFragmentBinding>inflateInternal(inflater, R.layout.sk_course_ask_fragment, root, attachToRoot, component);
  }
}
