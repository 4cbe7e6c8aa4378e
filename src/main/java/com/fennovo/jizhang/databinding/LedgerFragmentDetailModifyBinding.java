/*
 * Gives typed access to the views of the ledger_fragment_detail_modify layout and to its viewModel
 * variable. Callers get an instance from one of the static inflate or bind methods. Each of these
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.ledger_fragment_detail_modify,
 * so the data binding library picks the concrete subclass, which fills the final view fields
 * through the protected constructor. The view model lives in mViewModel: the subclass writes it in
 * setViewModel and getViewModel reads it back, returning null until a model has been set.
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
import com.fennovo.jizhang.widget.TextViewCustomFont;

/**
 * Holds the views of ledger_fragment_detail_modify that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class LedgerFragmentDetailModifyBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyViewModel mViewModel;

  @NonNull
  public final SkinThemeCateIconView categoryIconView;

  @NonNull
  public final TextViewCustomFont customFontText;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout detailBottomLl;

  @NonNull
  public final View fifthRow;

  @NonNull
  public final View firstRow;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final View fourthRow;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView;

  @NonNull
  public final FrameLayout gridImageViewGapFl;

  @NonNull
  public final TextView gridImageViewVipGapFTv;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout memberFl;

  @NonNull
  public final FrameLayout remarkFl;

  @NonNull
  public final View secondCategoryIconView;

  @NonNull
  public final View secondRow;

  @NonNull
  public final TextView secondTextView;

  /**
   * Stores the views in the order the subclass passes them. Adding a view to the layout means
   * adding a parameter here and keeping the argument order in the subclass constructor aligned.
   * Several parameters share the type View or TextView, so a swapped argument would still compile
   * but would bind the wrong view.
   */
  protected LedgerFragmentDetailModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView categoryIconView, TextViewCustomFont customFontText, TextView dateTextView, LinearLayout detailBottomLl, View fifthRow, View firstRow, TextView firstTextView, View fourthRow, FrameLayout frame5, com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView, FrameLayout gridImageViewGapFl, TextView gridImageViewVipGapFTv, TextView labelText, FrameLayout memberFl, FrameLayout remarkFl, View secondCategoryIconView, View secondRow, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIconView = categoryIconView;
    this.customFontText = customFontText;
    this.dateTextView = dateTextView;
    this.detailBottomLl = detailBottomLl;
    this.fifthRow = fifthRow;
    this.firstRow = firstRow;
    this.firstTextView = firstTextView;
    this.fourthRow = fourthRow;
    this.frame5 = frame5;
    this.gridImageView = gridImageView;
    this.gridImageViewGapFl = gridImageViewGapFl;
    this.gridImageViewVipGapFTv = gridImageViewVipGapFTv;
    this.labelText = labelText;
    this.memberFl = memberFl;
    this.remarkFl = remarkFl;
    this.secondCategoryIconView = secondCategoryIconView;
    this.secondRow = secondRow;
    this.secondTextView = secondTextView;
  }

  /**
   * Abstract so the subclass can both store the model and mark the binding dirty for a rebind.
   * Passing null is allowed and leaves mViewModel null.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LedgerFragmentDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component, making this the overload to prefer over the deprecated
    // four-argument one. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and wraps the result. The cast to this
    // type relies on that layout id being registered for this binding.
    return ViewDataBinding.<LedgerFragmentDetailModifyBinding>inflateInternal(inflater, R.layout.ledger_fragment_detail_modify, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentDetailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<LedgerFragmentDetailModifyBinding>inflateInternal(inflater, R.layout.ledger_fragment_detail_modify, null, false, component);
  }

  public static LedgerFragmentDetailModifyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one. A
    // view from another layout cannot be mapped to these fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentDetailModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // ledger_fragment_detail_modify.
    return (LedgerFragmentDetailModifyBinding) bind(component, view, R.layout.ledger_fragment_detail_modify);
  }
}
