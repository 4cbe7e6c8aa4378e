/*
 * Typed view holder for one calendar day cell. It captures four view references when constructed
 * and keeps a bindable day value. Its static inflate helpers return whatever binding the data
 * binding library builds for the layout id they pass, and subclasses implement setDay to push the
 * day's text into dayText.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView;

public abstract class SkAutoTallyCustomCalDayBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout dayFrame;

  @NonNull
  public final View markerView;

  @NonNull
  public final TextView dayText;

  /**
   * Written only through the subclass's setDay, which also marks the binding dirty, so assigning
   * it directly would leave dayText stale.
   */
  @Bindable
  protected AutoTallyCustomCalView.CalDay day;

  protected SkAutoTallyCustomCalDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, FrameLayout dayFrame, View markerView, TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.dayFrame = dayFrame;
    this.markerView = markerView;
    this.dayText = dayText;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind; a null day clears the
   * text on the next pass.
   */
  public abstract void setDay(@Nullable AutoTallyCustomCalView.CalDay day);

  @Nullable
  public AutoTallyCustomCalView.CalDay getDay() {
    return day;
  }

  @NonNull
  public static SkAutoTallyCustomCalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAutoTallyCustomCalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and view mapping to ViewDataBinding.inflateInternal with this class's
    // layout id; the cast is unchecked, so the id and type must match.
    return ViewDataBinding.<SkAutoTallyCustomCalDayBinding>inflateInternal(inflater, 2131493570, root, attachToRoot, component);
  }
}
