/*
 * Typed handle for the keyword screen: a background image, a linear container, a loading
 * indicator, an error view, a share panel and a horizontal bar view, plus the bindable
 * KeyWordViewModel. The subclass stores the view model and requests a rebind, but no view reads it
 * there. Callers that need its data get it through getViewModel. All inflate overloads reach
 * inflateInternal with sk_keyword_fragment, and bind wraps a view already inflated from that
 * layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.bill.subview.BillHorizontalBar;
import com.fennovo.jizhang.share.ShareHorizontalPanel;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_keyword_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkKeywordFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.smartmessage.keyword.KeyWordViewModel mViewModel;

  @NonNull
  public final ImageView KeyWordBgIv;

  @NonNull
  public final LinearLayout KeyWordLl;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final ShareHorizontalPanel sharePanel;

  @NonNull
  public final BillHorizontalBar sharePic;

  /**
   * The arguments come from slots 1 to 6 of the subclass's mapped view array, in that order.
   */
  protected SkKeywordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView KeyWordBgIv, LinearLayout KeyWordLl, AVLoadingIndicatorView avLoading, LoadErrorView errorView, ShareHorizontalPanel sharePanel, BillHorizontalBar sharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KeyWordBgIv = KeyWordBgIv;
    this.KeyWordLl = KeyWordLl;
    this.avLoading = avLoading;
    this.errorView = errorView;
    this.sharePanel = sharePanel;
    this.sharePic = sharePic;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.smartmessage.keyword.KeyWordViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.smartmessage.keyword.KeyWordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload and the deprecated one share
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide the layout params of the new tree and whether it is added to
    // root.
    return ViewDataBinding.<SkKeywordFragmentBinding>inflateInternal(inflater, R.layout.sk_keyword_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<SkKeywordFragmentBinding>inflateInternal(inflater, R.layout.sk_keyword_fragment, null, false, component);
  }

  public static SkKeywordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkKeywordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells the lookup which layout the view tree must come from.
    return (SkKeywordFragmentBinding) bind(component, view, R.layout.sk_keyword_fragment);
  }
}
