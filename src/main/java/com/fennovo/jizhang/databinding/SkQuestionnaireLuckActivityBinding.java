/*
 * Base for the lucky questionnaire screen binding. It stores the twelve views its subclass passes
 * in, in the constructor's argument order, and holds the actionHandler and viewModel variables,
 * whose setters the subclass must supply. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the sk_questionnaire_luck_activity layout. When no
 * DataBindingComponent is given, they use the default one from DataBindingUtil.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivityViewModel;
import com.fennovo.jizhang.module.questionnaire.lucky.LuckyCallback;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_questionnaire_luck_activity in the order
 * SkQuestionnaireLuckActivityBindingImpl passes them.
 * The views the Impl does not pass (loadingView, prizeDrawImg, prizeDrawBtn) are found by their
 * ids.
 * Variables: actionHandler, viewModel.
 */
public abstract class SkQuestionnaireLuckActivityBinding extends ViewDataBinding {
  /**
   * Protected so the concrete setter can assign it; getActionHandler returns it as stored, null
   * until a handler is set.
   */
  @Bindable
  protected LuckyCallback mActionHandler;

  /**
   * Like mActionHandler, this is assigned only by the subclass setter and read back unchanged by
   * getViewModel.
   */
  @Bindable
  protected LuckyActivityViewModel mViewModel;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView introText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final SharkCommonLoadErrorView errorView;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final SimpleDraweeView resultPhoto;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final ImageView prizeDrawImg;

  @NonNull
  public final TextView prizeDrawBtn;

  /**
   * The argument order must match the order in which the subclass casts its bindings array.
   * Several arguments share a type, such as the five TextViews, so swapping two would compile and
   * bind the wrong view.
   */
  protected SkQuestionnaireLuckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView loading, LinearLayout contentLayout, TextView introText, LinearLayout resultLayout, SharkCommonLoadErrorView errorView, TextView resultTitle, TextView resultText, ImageView resultImage, SimpleDraweeView resultPhoto, LinearLayout actionLayout, TextView actionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.contentLayout = contentLayout;
    this.introText = introText;
    this.resultLayout = resultLayout;
    this.errorView = errorView;
    this.resultTitle = resultTitle;
    this.resultText = resultText;
    this.resultImage = resultImage;
    this.resultPhoto = resultPhoto;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.footerText = footerText;
    // Each lookup searches the whole tree under _root after the parent constructor has run; a
    // missing id leaves the field null.
    this.loadingView = _root.findViewById(R.id.loadingView);
    this.prizeDrawImg = _root.findViewById(R.id.prizeDrawImg);
    this.prizeDrawBtn = _root.findViewById(R.id.prizeDrawBtn);
  }

  /**
   * Abstract, so the concrete binding decides how a new handler reaches the views.
   */
  public abstract void setActionHandler(@Nullable LuckyCallback actionHandler);

  @Nullable
  public LuckyCallback getActionHandler() {
    return mActionHandler;
  }

  public abstract void setViewModel(@Nullable LuckyActivityViewModel viewModel);

  @Nullable
  public LuckyActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkQuestionnaireLuckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and goes through the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireLuckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<SkQuestionnaireLuckActivityBinding>inflateInternal(inflater, R.layout.sk_questionnaire_luck_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionnaireLuckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireLuckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<SkQuestionnaireLuckActivityBinding>inflateInternal(inflater, R.layout.sk_questionnaire_luck_activity, null, false, component);
  }

  public static SkQuestionnaireLuckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionnaireLuckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sk_questionnaire_luck_activity layout for the binding
    // lookup to succeed.
    return (SkQuestionnaireLuckActivityBinding) bind(component, view, R.layout.sk_questionnaire_luck_activity);
  }
}
