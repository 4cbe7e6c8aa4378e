/*
 * Declares the typed binding for the sc_fragment_main layout. It exposes the fragment container
 * and the navigation layout as public fields and inflates the layout through the data binding
 * library. Subclasses implement setViewModel, and this base class declares no view model field.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.main.SharkStarClassMainViewModel;

public abstract class ScFragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;
  @NonNull
  public final com.fennovo.course.widgets.NavigationLayout mainNavigationLayout;

  /**
   * Receives five views in the order the subclass casts them from its binding array, but keeps
   * only two of them as fields. The other three can be reached only through the view tree.
   */
  protected ScFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout fragmentContainerLayout, android.widget.FrameLayout fragmentContainer,
      com.fennovo.course.widgets.NavigationLayout mainNavigationLayout,
      com.fennovo.course.widgets.NavigationTab scHome,
      com.fennovo.course.widgets.NavigationTab scMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mainNavigationLayout = mainNavigationLayout;
  }

  public abstract void setViewModel(@Nullable SharkStarClassMainViewModel viewModel);

  @NonNull
  public static ScFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding the library creates for R.layout.sc_fragment_main, which
    // is then cast to this type.
    return (ScFragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_main,
        root, attachToRoot, component);
  }

}
