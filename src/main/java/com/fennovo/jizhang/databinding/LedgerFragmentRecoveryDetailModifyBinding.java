/*
 * Declares the typed handle for the recovery detail layout. Ten named views are handed in once
 * through the constructor and kept in final fields. The view model is held in a bindable field
 * that only the subclass writes, through setViewModel. Callers get an instance from an inflate
 * method, which inflates R.layout.ledger_fragment_recovery_detail_modify, or from bind, which
 * attaches to a view that is already inflated. Both go through the ViewDataBinding helpers, and
 * the overloads without a component pass DataBindingUtil's default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of ledger_fragment_recovery_detail_modify that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class LedgerFragmentRecoveryDetailModifyBinding extends ViewDataBinding {
  /**
   * Written only by setViewModel in the subclass and returned as is by getViewModel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel mViewModel;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final SkinThemeCateIconView categoryIcon;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView;

  @NonNull
  public final FrameLayout gridImageViewGapFl;

  @NonNull
  public final FrameLayout remarkFl;

  @NonNull
  public final FrameLayout remarkImageFl;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView submitText;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable slots to keep, and the subclass passes one, for the selected record.
   */
  protected LedgerFragmentRecoveryDetailModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout amountLayout, SkinThemeCateIconView categoryIcon, LinearLayout categoryLayout, LinearLayout dateLayout, com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView, FrameLayout gridImageViewGapFl, FrameLayout remarkFl, FrameLayout remarkImageFl, LinearLayout remarkLayout, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.categoryIcon = categoryIcon;
    this.categoryLayout = categoryLayout;
    this.dateLayout = dateLayout;
    this.gridImageView = gridImageView;
    this.gridImageViewGapFl = gridImageViewGapFl;
    this.remarkFl = remarkFl;
    this.remarkImageFl = remarkImageFl;
    this.remarkLayout = remarkLayout;
    this.submitText = submitText;
  }

  /**
   * Abstract so the subclass can store the view model, set its dirty bit and schedule a rebind in
   * one call.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LedgerFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed straight to the inflater, so attaching happens
    // only when both ask for it.
    return ViewDataBinding.<LedgerFragmentRecoveryDetailModifyBinding>inflateInternal(inflater, R.layout.ledger_fragment_recovery_detail_modify, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LedgerFragmentRecoveryDetailModifyBinding>inflateInternal(inflater, R.layout.ledger_fragment_recovery_detail_modify, null, false, component);
  }

  public static LedgerFragmentRecoveryDetailModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentRecoveryDetailModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of an inflated
    // ledger_fragment_recovery_detail_modify layout.
    return (LedgerFragmentRecoveryDetailModifyBinding) bind(component, view, R.layout.ledger_fragment_recovery_detail_modify);
  }
}
