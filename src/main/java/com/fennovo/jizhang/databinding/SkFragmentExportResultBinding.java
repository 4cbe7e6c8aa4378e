/*
 * Exposes the export result layout's root frame and its label, value, detail and footer text views
 * as public final fields. A subclass finds the views and passes them in; there are no bindable
 * variables.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkFragmentExportResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  protected SkFragmentExportResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, FrameLayout rootFrame, ImageView image,
      TextView valueText, TextView detailText, TextView leftLabel, TextView footerText,
      TextView tvTitle) {
    // The base class takes the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.rootFrame = rootFrame;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
