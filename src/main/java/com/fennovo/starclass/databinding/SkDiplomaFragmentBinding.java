/*
 * Gives code typed access to four views of sk_diploma_fragment: the LoadErrorView, the
 * BillHorizontalBar, the RelativeLayout and the ShareHorizontalPanel. It also holds the
 * SkDiplomaViewModel variable. The subclass passes the views in after finding them by id. The
 * static inflate and bind overloads without a component get DataBindingUtil.getDefaultComponent()
 * and forward it to the overloads that call inflateInternal or bind with
 * R.layout.sk_diploma_fragment. setViewModel is abstract; the subclass stores into mViewModel,
 * which getViewModel returns.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.module.bill.subview.BillHorizontalBar;
import com.fennovo.jizhang.common.share.ShareHorizontalPanel;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_diploma_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkDiplomaFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.course.module.graduation.SkDiplomaViewModel mViewModel;

  @NonNull
  public final LoadErrorView errorView;

  /**
   * Exposed for code that uses the fragment; the subclass binding only stores it and never writes
   * to it.
   */
  @NonNull
  public final BillHorizontalBar resultLayout;

  @NonNull
  public final RelativeLayout resultRl;

  @NonNull
  public final ShareHorizontalPanel sharePanel;

  /**
   * The view arguments come in the same order as bindings[1] to bindings[4] in the subclass, which
   * are errorView, resultLayout, resultRl and sharePanel.
   */
  protected SkDiplomaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView, BillHorizontalBar resultLayout, RelativeLayout resultRl, ShareHorizontalPanel sharePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.resultLayout = resultLayout;
    this.resultRl = resultRl;
    this.sharePanel = sharePanel;
  }

  public abstract void setViewModel(@Nullable com.fennovo.course.module.graduation.SkDiplomaViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.graduation.SkDiplomaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot have the same meaning they have for LayoutInflater.inflate.
   */
  @NonNull
  public static SkDiplomaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDiplomaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component unchanged; the layout id fixes which layout is inflated.
    return ViewDataBinding.<SkDiplomaFragmentBinding>inflateInternal(inflater, R.layout.sk_diploma_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkDiplomaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDiplomaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the new root has no parent.
    return ViewDataBinding.<SkDiplomaFragmentBinding>inflateInternal(inflater, R.layout.sk_diploma_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static SkDiplomaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDiplomaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.sk_diploma_fragment.
    return (SkDiplomaFragmentBinding) bind(component, view, R.layout.sk_diploma_fragment);
  }
}
