/*
 * An abstract binding holds the result-share layout's views as final fields, set once in the
 * constructor that the Impl subclass calls. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.smc_result_share_layout, and DataBinderMapperImpl resolves them by
 * the root's tag. ResultShareLayout uses the one-argument inflate, sets viewModel, and then works
 * on placeholderLayout, qrShareImg and resultTable directly.
 */
package com.fennovo.mortgage.calculator.app.databinding;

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

import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.module.result.ResultViewModel;

/**
 * Holds the views of smc_result_share_layout in the order SmcResultShareLayoutBindingImpl passes
 * them.
 * Variables: viewModel.
 */
public abstract class SmcResultShareLayoutBinding extends ViewDataBinding {
  /**
   * setViewModel in the subclass sets this field, so getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected ResultViewModel viewModel;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * ResultShareLayout.render sets this view's height to titleHeight, keeping the top of the
   * picture free.
   */
  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final LinearLayout combinedLayout;

  /**
   * ResultShareLayout.prepareCircleCapture makes this image visible before it captures again.
   */
  @NonNull
  public final ImageView qrShareImg;

  @NonNull
  public final TextView totalInterestView;

  @NonNull
  public final TextView totalPaymentView;

  @NonNull
  public final TextView loanAmountView;

  @NonNull
  public final TextView businessLoanAmountView;

  @NonNull
  public final TextView providentFundLoanAmountView;

  @NonNull
  public final TextView loanRateView;

  @NonNull
  public final TextView businessLoanRateView;

  @NonNull
  public final TextView providentFundLoanRateView;

  @NonNull
  public final TextView loanYearsView;

  @NonNull
  public final TextView businessLoanYearsView;

  @NonNull
  public final TextView providentFundLoanYearsView;

  @NonNull
  public final TextView firstMonthPaymentView;

  /**
   * ResultShareLayout.fillTable removes this table's children and adds one row per repayment row.
   */
  @NonNull
  public final LinearLayout resultTable;

  @NonNull
  public final LinearLayout tableHeader;

  /**
   * Many parameters share a type, such as the fifteen TextViews. Swapping two arguments in the
   * subclass call would still compile but would bind the wrong views, so the order must match the
   * field order. The count in _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SmcResultShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout resultLayout, LinearLayout placeholderLayout, LinearLayout combinedLayout, ImageView qrShareImg, TextView totalInterestView, TextView totalPaymentView, TextView loanAmountView, TextView businessLoanAmountView, TextView providentFundLoanAmountView, TextView loanRateView, TextView businessLoanRateView, TextView providentFundLoanRateView, TextView loanYearsView, TextView businessLoanYearsView, TextView providentFundLoanYearsView, TextView firstMonthPaymentView, LinearLayout resultTable, LinearLayout tableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultLayout = resultLayout;
    this.placeholderLayout = placeholderLayout;
    this.combinedLayout = combinedLayout;
    this.qrShareImg = qrShareImg;
    this.totalInterestView = totalInterestView;
    this.totalPaymentView = totalPaymentView;
    this.loanAmountView = loanAmountView;
    this.businessLoanAmountView = businessLoanAmountView;
    this.providentFundLoanAmountView = providentFundLoanAmountView;
    this.loanRateView = loanRateView;
    this.businessLoanRateView = businessLoanRateView;
    this.providentFundLoanRateView = providentFundLoanRateView;
    this.loanYearsView = loanYearsView;
    this.businessLoanYearsView = businessLoanYearsView;
    this.providentFundLoanYearsView = providentFundLoanYearsView;
    this.firstMonthPaymentView = firstMonthPaymentView;
    this.resultTable = resultTable;
    this.tableHeader = tableHeader;
  }

  /**
   * The subclass implements this method, and getViewModel reads the field that it sets.
   */
  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passing the default component keeps this overload equal to the deprecated four-argument form.
   */
  @NonNull
  public static SmcResultShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmcResultShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the registered mappers, which reach
    // DataBinderMapperImpl.getDataBinder and its tag check.
    return ViewDataBinding.<SmcResultShareLayoutBinding>inflateInternal(inflater, R.layout.smc_result_share_layout, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and does not attach, so the root has no parent yet.
   * ResultShareLayout relies on that when it measures the view off-screen.
   */
  @NonNull
  public static SmcResultShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmcResultShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmcResultShareLayoutBinding>inflateInternal(inflater, R.layout.smc_result_share_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout carrying the tag "layout/smc_result_share_layout_0",
   * or the mapper throws.
   */
  public static SmcResultShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmcResultShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns SmcResultShareLayoutBindingImpl for this layout.
    return (SmcResultShareLayoutBinding) bind(component, view, R.layout.smc_result_share_layout);
  }
}
