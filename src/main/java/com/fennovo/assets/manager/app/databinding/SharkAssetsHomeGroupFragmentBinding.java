/*
 * Declares the binding for the home group layout; it keeps only the bottom navigation layout as a
 * field, and the tabs and fragment container it receives are not stored.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;

public abstract class SharkAssetsHomeGroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayout homeBottomLayout;

  protected SharkAssetsHomeGroupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationTab chartTab, FrameLayout fragmentContainer,
      NavigationLayout homeBottomLayout, NavigationTab homeTab, NavigationTab mineTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBottomLayout = homeBottomLayout;
  }
}
