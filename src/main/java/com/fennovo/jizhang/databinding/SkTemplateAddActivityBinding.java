/*
 * Keeps typed references to the views of the template-add screen, plus two bindable variables: an
 * AutoTallyAddView presenter and a SkAccountTemplateAddViewModel. The static inflate and bind
 * methods pass R.layout.sk_template_add_activity to ViewDataBinding and return the binding it
 * builds. The views reach the constructor below, which stores them once in final fields. A
 * subclass implements the two abstract setters and writes the protected fields, and the getters
 * here read those fields back.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddView;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView;
import com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel;

/**
 * Holds the views of sk_template_add_activity in the order SkTemplateAddActivityBindingImpl passes
 * them.
 * Variables: autoTallyPresenter, viewModel.
 */
public abstract class SkTemplateAddActivityBinding extends ViewDataBinding {
  @Bindable
  protected AutoTallyAddView mAutoTallyPresenter;

  /**
   * Backing field for getViewModel. Like the presenter, it is written only through the subclass's
   * setViewModel, never by this class.
   */
  @Bindable
  protected SkAccountTemplateAddViewModel mViewModel;

  @NonNull
  public final View line;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView tallyTitle;

  @NonNull
  public final SimpleDraweeView categoryTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View categoryIcon;

  @NonNull
  public final EditText templateNameEdit;

  @NonNull
  public final KPSwitchPanelLinearLayout recommendMarkList;

  @NonNull
  public final RecommendMarkListView panel;

  @NonNull
  public final View keyboard;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView rightTitleBtn;

  @NonNull
  public final FrameLayout typeGroup;

  @NonNull
  public final TextView assetsIdView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Each view is stored exactly once, and the fields are final, so the same view objects are used
   * for the binding's whole life. _localFieldCount is the number of observable fields the subclass
   * tracks; it goes straight to ViewDataBinding.
   */
  protected SkTemplateAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, EditText amountEdit, TextView tallyTitle, SimpleDraweeView categoryTitle, TextView timeTitle, TextView cancelBtn, View categoryIcon, EditText templateNameEdit, KPSwitchPanelLinearLayout recommendMarkList, RecommendMarkListView panel, View keyboard, EditText remarkEdit, TextView rightTitleBtn, FrameLayout typeGroup, TextView assetsIdView, TextView categoryView, TextView labelView, TextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.amountEdit = amountEdit;
    this.tallyTitle = tallyTitle;
    this.categoryTitle = categoryTitle;
    this.timeTitle = timeTitle;
    this.cancelBtn = cancelBtn;
    this.categoryIcon = categoryIcon;
    this.templateNameEdit = templateNameEdit;
    this.recommendMarkList = recommendMarkList;
    this.panel = panel;
    this.keyboard = keyboard;
    this.remarkEdit = remarkEdit;
    this.rightTitleBtn = rightTitleBtn;
    this.typeGroup = typeGroup;
    this.assetsIdView = assetsIdView;
    this.categoryView = categoryView;
    this.labelView = labelView;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * The subclass supplies the body. Whatever it stores in mAutoTallyPresenter is what
   * getAutoTallyPresenter returns.
   */
  public abstract void setAutoTallyPresenter(@Nullable AutoTallyAddView autoTallyPresenter);

  @Nullable
  public AutoTallyAddView getAutoTallyPresenter() {
    return mAutoTallyPresenter;
  }

  public abstract void setViewModel(@Nullable SkAccountTemplateAddViewModel viewModel);

  @Nullable
  public SkAccountTemplateAddViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the new hierarchy is added
   * to root; with false, root only supplies layout params.
   */
  @NonNull
  public static SkTemplateAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkTemplateAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The component is annotated
    // nullable and is passed along unchanged.
    return ViewDataBinding.<SkTemplateAddActivityBinding>inflateInternal(inflater, R.layout.sk_template_add_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params that the XML sets on the root view have nothing to apply
   * to until the caller adds the view to a parent.
   */
  @NonNull
  public static SkTemplateAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkTemplateAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkTemplateAddActivityBinding>inflateInternal(inflater, R.layout.sk_template_add_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated sk_template_add_activity, because that layout id goes
   * along with it and the result is cast to this type.
   */
  public static SkTemplateAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkTemplateAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkTemplateAddActivityBinding) bind(component, view, R.layout.sk_template_add_activity);
  }
}
