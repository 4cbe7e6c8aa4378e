/*
 * Exposes the six views of the budget type selector: start and end frames, start and end icons, a
 * row and an indicator. It inflates them from a fixed layout resource. The three-argument inflate
 * passes DataBindingUtil's default component to the deprecated four-argument form, which calls
 * ViewDataBinding.inflateInternal. With attachToRoot false, root only supplies layout parameters
 * and the caller attaches getRoot() itself.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SkBudgetTypeSelectViewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout frameStart;
  @NonNull
  public final android.widget.FrameLayout frameEnd;
  @NonNull
  public final android.widget.ImageView iconStart;
  @NonNull
  public final android.widget.ImageView iconEnd;
  @NonNull
  public final android.widget.LinearLayout row;
  @NonNull
  public final View indicator;

  /**
   * Each argument is stored in the field of the same name, so the parameter order decides which
   * view lands in which field.
   */
  protected SkBudgetTypeSelectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout frameStart,
      android.widget.FrameLayout frameEnd, android.widget.ImageView iconStart,
      android.widget.ImageView iconEnd, android.widget.LinearLayout row, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.row = row;
    this.indicator = indicator;
  }

  @NonNull
  public static SkBudgetTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkBudgetTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkBudgetTypeSelectViewBinding>inflateInternal(inflater, 2131493633, root, attachToRoot, component);
  }
}
