/*
 * Typed view holder for the end-repeat screen. It exposes two frames, two icons and a time picker
 * captured at construction, and it holds bindable slots for a view model, a listener and a
 * presenter. Subclasses implement setViewModel and setListener, and only the view model has a
 * getter here.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatViewModel;
import com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView;
import com.fennovo.jizhang.widget.TimePickerView;

public abstract class SkAutoTallyEndRepeatActivityBinding extends ViewDataBinding {
  /**
   * A bindable slot of the same type as listener; this class declares no setter or getter for it,
   * so only subclasses can assign it.
   */
  @Bindable
  protected com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView mPresenter;

  @NonNull
  public final FrameLayout repeatFrame;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout timeFrame;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final TimePickerView timePicker;

  /**
   * Returned by getViewModel; assigned through the subclass's setViewModel.
   */
  @Bindable
  protected AutoTallyEndRepeatViewModel viewModel;

  /**
   * Has no getter in this class; assigned through setListener.
   */
  @Bindable
  protected AutoTallyRepeatView listener;

  /**
   * The view arguments are stored in the order they are passed, and the local field count sets how
   * many observables the subclass can register.
   */
  protected SkAutoTallyEndRepeatActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout repeatFrame, ImageView closeIcon, FrameLayout timeFrame,
      ImageView confirmIcon, TimePickerView timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.repeatFrame = repeatFrame;
    this.closeIcon = closeIcon;
    this.timeFrame = timeFrame;
    this.confirmIcon = confirmIcon;
    this.timePicker = timePicker;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable AutoTallyEndRepeatViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null before the first call.
   */
  @Nullable
  public AutoTallyEndRepeatViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the listener that handles this screen's actions.
   */
  public abstract void setListener(@Nullable AutoTallyRepeatView listener);
}
