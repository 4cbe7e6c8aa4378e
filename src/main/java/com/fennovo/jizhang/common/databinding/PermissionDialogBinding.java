/*
 * Binding type for the permission_dialog layout. The static inflate methods pass that layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete binding, and callers then reach the
 * dialog's content TextView through contentView.
 */
package com.fennovo.jizhang.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.common.R;

public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  /**
   * Receives both the content and the title TextView but stores only the content one; the title
   * view gets no field here.
   */
  protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and delegates the actual inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionDialogBinding>inflateInternal(inflater, R.layout.permission_dialog,root, attachToRoot, component);
  }

}
