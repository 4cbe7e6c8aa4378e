/*
 * Typed view holder for the custom-cycle screen. It exposes the calendar, week picker, navigation
 * frames, bottom bar and text views, and it holds two bindable inputs: a view model whose
 * observable values drive the texts and visibilities, and a listener that receives button clicks.
 * The static inflate helpers build the binding for this layout's id, and the subclass fills in
 * setViewModel and setListener.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView;
import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCycleViewModel;
import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomView;
import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomWeekView;

public abstract class SkAutoTallyCustomCycleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AutoTallyCustomCalView calView;

  @NonNull
  public final FrameLayout dayFrame;

  @NonNull
  public final FrameLayout previousButton;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AutoTallyCustomWeekView weekView;

  /**
   * Source of the observable month and week flags and of the texts; read only while a bind pass
   * runs.
   */
  @Bindable
  protected AutoTallyCustomCycleViewModel viewModel;

  /**
   * Read when a click happens rather than cached, so replacing it takes effect on the next click.
   */
  @Bindable
  protected AutoTallyCustomView listener;

  /**
   * Parameters arrive in slot order from the subclass; cancel and confirm are stored as cancelText
   * and confirmText.
   */
  protected SkAutoTallyCustomCycleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoTallyCustomCalView calView, FrameLayout dayFrame,
      FrameLayout previousButton, FrameLayout nextButton, LinearLayout bottomBar, View spacerView,
      TextView startText, TextView endText, TextView titleText, TextView cancel, TextView confirm,
      TextView tvTitle, AutoTallyCustomWeekView weekView) {
    // The local field count fixes how many observable registrations the base class can track for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.calView = calView;
    this.dayFrame = dayFrame;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.bottomBar = bottomBar;
    this.spacerView = spacerView;
    this.startText = startText;
    this.endText = endText;
    this.titleText = titleText;
    this.cancelText = cancel;
    this.confirmText = confirm;
    this.weekView = weekView;
  }

  /**
   * Implementations store the model, mark every expression that depends on it dirty and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AutoTallyCustomCycleViewModel viewModel);

  /**
   * Implementations store the listener and notify property id 17.
   */
  public abstract void setListener(@Nullable AutoTallyCustomView listener);

  @NonNull
  public static SkAutoTallyCustomCycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAutoTallyCustomCycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and mapping to inflateInternal; the layout id must belong to a layout
    // whose binding is this type.
    return ViewDataBinding.<SkAutoTallyCustomCycleFragmentBinding>inflateInternal(inflater, 2131493572, root, attachToRoot, component);
  }
}
