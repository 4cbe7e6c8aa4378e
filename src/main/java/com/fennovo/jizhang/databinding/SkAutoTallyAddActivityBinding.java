/*
 * Holds the automatic tally add screen's views together with its two variables, actions and
 * viewModel. The subclass passes sixteen views positionally into the constructor, and the rest are
 * looked up or aliased there. Callers create the binding through inflate or bind, then call
 * setActions and setViewModel, which the subclass implements. The getters return whatever was last
 * stored in mActions and mViewModel, possibly null. Every overload without a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.addaccount.LedgerRecommendMarkView;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddView;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddViewModel;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView;

/**
 * Holds the views of sk_auto_tally_add_activity in the order SkAutoTallyAddActivityBindingImpl
 * passes them.
 * The views the Impl does not pass (contentLayout, assetsItemIcon, assetsItemTitleTv,
 * assetsCreditCardTv, remarkClickView, amountClickView, backBtn) are found by their ids;
 * recommendMarkView and panelRoot are the activity's names for picker and typeContainer.
 * Variables: actions, viewModel.
 */
public abstract class SkAutoTallyAddActivityBinding extends ViewDataBinding {
  /**
   * Handler for the screen's actions. It is set only through the subclass's setActions and may be
   * null.
   */
  @Bindable
  protected AutoTallyAddView mActions;

  /**
   * State behind the screen. It is set only through the subclass's setViewModel and may be null.
   */
  @Bindable
  protected AutoTallyAddViewModel mViewModel;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView amountUnitText;

  @NonNull
  public final SimpleDraweeView accountIcon;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final FrameLayout accountDropIcon;

  @NonNull
  public final TextView cancelBtn;

  /**
   * panelRoot holds this same object, so anything done through either field acts on one panel.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout typeContainer;

  /**
   * recommendMarkView refers to this same instance.
   */
  @NonNull
  public final RecommendMarkListView picker;

  @NonNull
  public final View dDropDivider;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView rightTitleBtn;

  @NonNull
  public final TextView collapsedView;

  @NonNull
  public final TextView extraItemText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleDraweeView assetsItemIcon;

  @NonNull
  public final TextView assetsItemTitleTv;

  @NonNull
  public final TextView assetsCreditCardTv;

  /**
   * Holds the same instance as picker, so there is one recommendation list on screen, reachable
   * under two names.
   */
  @NonNull
  public final RecommendMarkListView recommendMarkView;

  @NonNull
  public final View remarkClickView;

  @NonNull
  public final View amountClickView;

  @NonNull
  public final TextView backBtn;

  /**
   * Holds the same instance as typeContainer.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout panelRoot;

  /**
   * The sixteen view arguments are taken in parameter order and stored as given, so two swapped
   * arguments of the same type would still compile. The lookups after them search under _root, and
   * backBtn is found under the id back_btn. The two aliases copy the picker and typeContainer
   * parameters, so they never differ from those fields.
   */
  protected SkAutoTallyAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View categoryDivider, EditText remarkEdit, TextView amountUnitText, SimpleDraweeView accountIcon, TextView accountText, FrameLayout accountDropIcon, TextView cancelBtn, KPSwitchPanelLinearLayout typeContainer, RecommendMarkListView picker, View dDropDivider, EditText amountEdit, TextView rightTitleBtn, TextView collapsedView, TextView extraItemText, TextView typeText, TextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDivider = categoryDivider;
    this.remarkEdit = remarkEdit;
    this.amountUnitText = amountUnitText;
    this.accountIcon = accountIcon;
    this.accountText = accountText;
    this.accountDropIcon = accountDropIcon;
    this.cancelBtn = cancelBtn;
    this.typeContainer = typeContainer;
    this.picker = picker;
    this.dDropDivider = dDropDivider;
    this.amountEdit = amountEdit;
    this.rightTitleBtn = rightTitleBtn;
    this.collapsedView = collapsedView;
    this.extraItemText = extraItemText;
    this.typeText = typeText;
    this.toolBarTitle = toolBarTitle;
    this.contentLayout = _root.findViewById(R.id.contentLayout);
    this.assetsItemIcon = _root.findViewById(R.id.assetsItemIcon);
    this.assetsItemTitleTv = _root.findViewById(R.id.assetsItemTitleTv);
    this.assetsCreditCardTv = _root.findViewById(R.id.assetsCreditCardTv);
    this.recommendMarkView = picker;
    this.remarkClickView = _root.findViewById(R.id.remarkClickView);
    this.amountClickView = _root.findViewById(R.id.amountClickView);
    this.backBtn = _root.findViewById(R.id.back_btn);
    this.panelRoot = typeContainer;
  }

  /**
   * The subclass implements this and stores the value in mActions.
   */
  public abstract void setActions(@Nullable AutoTallyAddView actions);

  @Nullable
  public AutoTallyAddView getActions() {
    return mActions;
  }

  /**
   * The subclass implements this and stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable AutoTallyAddViewModel viewModel);

  @Nullable
  public AutoTallyAddViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the screen layout and attaches it to root only when attachToRoot is true.
   */
  @NonNull
  public static SkAutoTallyAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAutoTallyAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAutoTallyAddActivityBinding>inflateInternal(inflater, R.layout.sk_auto_tally_add_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply.
   */
  @NonNull
  public static SkAutoTallyAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAutoTallyAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAutoTallyAddActivityBinding>inflateInternal(inflater, R.layout.sk_auto_tally_add_activity, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static SkAutoTallyAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAutoTallyAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAutoTallyAddActivityBinding) bind(component, view, R.layout.sk_auto_tally_add_activity);
  }
}
