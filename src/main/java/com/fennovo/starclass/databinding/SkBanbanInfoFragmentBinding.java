/*
 * Holds fourteen views of sk_banban_info_fragment passed by the subclass in constructor order,
 * plus qrImage and loadErrorView looked up by id, and the viewModel variable. Callers inflate or
 * bind through the static methods, which hand this layout id to ViewDataBinding. They then use
 * views such as the QR code image and the copy and save text views directly. The subclass supplies
 * setViewModel, and getViewModel returns what it stored.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.content.SkBanbanInfoViewModel;
import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_banban_info_fragment in the order SkBanbanInfoFragmentBindingImpl passes
 * them.
 * The views the Impl does not pass (qrImage, loadErrorView) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SkBanbanInfoFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SkBanbanInfoViewModel viewModel;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final LinearLayout llWechatInfo;

  /**
   * Typed LoadErrorView, while the field named errorView holds the NestedScrollView, so pick by
   * type when wiring error states.
   */
  @NonNull
  public final LoadErrorView wechatInfoLayout;

  @NonNull
  public final NestedScrollView errorView;

  /**
   * A RoundedImageView, separate from qrImage, which is a plain ImageView found by id.
   */
  @NonNull
  public final RoundedImageView sdvQrCode;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvWechatId;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LoadErrorView loadErrorView;

  /**
   * Eight of the parameters are TextViews, so their order must match the subclass's exactly.
   * Otherwise texts land in the wrong fields without any error.
   */
  protected SkBanbanInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView loadingView, LinearLayout llWechatInfo, LoadErrorView wechatInfoLayout, NestedScrollView errorView, RoundedImageView sdvQrCode, View topBg, TextView tvCopy, TextView tvDesc2, TextView tvDescTitle, TextView tvLink, TextView tvSaveQrCode, TextView tvTitle, TextView tvTitleDesc, TextView tvWechatId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.llWechatInfo = llWechatInfo;
    this.wechatInfoLayout = wechatInfoLayout;
    this.errorView = errorView;
    this.sdvQrCode = sdvQrCode;
    this.topBg = topBg;
    this.tvCopy = tvCopy;
    this.tvDesc2 = tvDesc2;
    this.tvDescTitle = tvDescTitle;
    this.tvLink = tvLink;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvWechatId = tvWechatId;
    // Looked up only after every passed view is stored. The result is null if no view has
    // R.id.qrImage under the root, and a view of another type there throws a ClassCastException.
    this.qrImage = _root.findViewById(R.id.qrImage);
    this.loadErrorView = _root.findViewById(R.id.loadErrorView);
  }

  public abstract void setViewModel(@Nullable SkBanbanInfoViewModel viewModel);

  @Nullable
  public SkBanbanInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SkBanbanInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBanbanInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the inflated root is added to that parent.
    return ViewDataBinding.<SkBanbanInfoFragmentBinding>inflateInternal(inflater, R.layout.sk_banban_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkBanbanInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBanbanInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkBanbanInfoFragmentBinding>inflateInternal(inflater, R.layout.sk_banban_info_fragment, null, false, component);
  }

  public static SkBanbanInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBanbanInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.sk_banban_info_fragment, so only views inflated from that
    // layout yield this binding.
    return (SkBanbanInfoFragmentBinding) bind(component, view, R.layout.sk_banban_info_fragment);
  }
}
