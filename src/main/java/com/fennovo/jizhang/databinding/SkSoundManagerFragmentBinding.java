/*
 * Declares the binding for a sound settings screen. It exposes the root layout and two switches
 * and inflates the layout through the data-binding runtime. There are no bindable variables, so
 * callers work with the views directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.me.mine2.SwitchCompatDefault;

public abstract class SkSoundManagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompatDefault soundSwitch;

  @NonNull
  public final SwitchCompatDefault vibrateSwitch;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments arrive in slot order from the subclass and are stored as given.
   */
  protected SkSoundManagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, SwitchCompatDefault soundSwitch,
      SwitchCompatDefault vibrateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SkSoundManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns its binding; root and attachToRoot behave as they do in
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SkSoundManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkSoundManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_sound_manager_fragment, root, attachToRoot, component);
  }
}
