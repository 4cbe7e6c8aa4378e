/*
 * Declares the abstract binding for the main fragment layout, which exposes the tab layout and
 * factory methods for inflating it. The three-argument inflate passes the default binding
 * component on to the four-argument one, and that method inflates smc_fragment_main through
 * ViewDataBinding.inflateInternal.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.widget.SharkMortgageTabLayout;

public abstract class SmcFragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final SharkMortgageTabLayout tabLayout;

  /**
   * _localFieldCount is the number of observable fields a subclass watches;
   * SmcFragmentMainBindingImpl passes 0.
   */
  protected SmcFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, SharkMortgageTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static SmcFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmcFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmcFragmentMainBinding>inflateInternal(inflater, R.layout.smc_fragment_main, root, attachToRoot, component);
  }
}
