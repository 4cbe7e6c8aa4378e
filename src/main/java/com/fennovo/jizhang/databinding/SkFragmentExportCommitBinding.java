/*
 * Exposes the export commit layout's views as public final fields that callers use directly. There
 * are no bindable variables; a subclass passes in the views it has already found in the inflated
 * tree.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.common.widget.EditTextPlus;

public abstract class SkFragmentExportCommitBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditTextPlus inputEditText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonLayout;

  protected SkFragmentExportCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, EditTextPlus inputEditText,
      FrameLayout contentFrame, View spaceView, TextView titleText, LinearLayout buttonLayout) {
    // The base class takes the root and local field count first; after that, each view is stored
    // exactly as passed and is not looked up again here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputEditText = inputEditText;
    this.contentFrame = contentFrame;
    this.spaceView = spaceView;
    this.titleText = titleText;
    this.buttonLayout = buttonLayout;
  }
}
