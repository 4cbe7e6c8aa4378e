/*
 * Declares handles for a dialog layout with an EditText for content, a LinearLayout button bar,
 * and two TextViews for cancel and send, and has no bindable variables. inflate returns the
 * generated subclass, which finds these views and passes them to this constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkSendLogDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView sendView;

  /**
   * Matched by position: contentEdit and buttonBar keep their names, cancelBtn is stored as
   * cancelView and sendBtn as sendView.
   */
  protected SkSendLogDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, LinearLayout buttonBar, TextView cancelBtn, TextView sendBtn,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.buttonBar = buttonBar;
    this.cancelView = cancelBtn;
    this.sendView = sendBtn;
  }

  @NonNull
  public static SkSendLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component for the dialog layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSendLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library with an explicit binding component; the three-argument overload
    // supplies the default component.
    return ViewDataBinding.<SkSendLogDialogBinding>inflateInternal(inflater, 2131494025, root, attachToRoot, component);
  }
}
