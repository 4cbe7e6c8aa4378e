/*
 * Declares the typed view holder for the graduate result screen. It exposes the loading indicator,
 * the answer and share text views, the result container, the load-error view and the title,
 * together with the viewModel variable. A subclass finds the views, passes them through the
 * constructor and watches the view model's score info. Instances come from an inflate method,
 * which ends in ViewDataBinding.inflateInternal with R.layout.sk_graduate_result_fragment, or from
 * bind on an inflated view; setViewModel then supplies the data.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.graduateresult.GraduateResultViewModel;
import com.fennovo.starclass.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_graduate_result_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkGraduateResultFragmentBinding extends ViewDataBinding {
  /**
   * The current view model, read by getViewModel and by the subclass when it reads the score info;
   * it is null until set.
   */
  @Bindable
  protected GraduateResultViewModel mViewModel;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final TextView checkAnswerTv;

  @NonNull
  public final RelativeLayout resultRl;

  /**
   * Reachable by name, and its text is also written from the score info on each binding pass.
   */
  @NonNull
  public final TextView shareButton;

  @NonNull
  public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the views arrive in the order declared above.
   */
  protected SkGraduateResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, TextView checkAnswerTv, RelativeLayout resultRl, TextView shareButton, com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.checkAnswerTv = checkAnswerTv;
    this.resultRl = resultRl;
    this.shareButton = shareButton;
    this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, notify observers of the property and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable GraduateResultViewModel viewModel);

  @Nullable
  public GraduateResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkGraduateResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkGraduateResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkGraduateResultFragmentBinding>inflateInternal(inflater, R.layout.sk_graduate_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkGraduateResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkGraduateResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<SkGraduateResultFragmentBinding>inflateInternal(inflater, R.layout.sk_graduate_result_fragment, null, false, component);
  }

  public static SkGraduateResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkGraduateResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id.
    return (SkGraduateResultFragmentBinding) bind(component, view, R.layout.sk_graduate_result_fragment);
  }
}
