/*
 * Declares the binding for the tools grid entry of the discover list, inflated from
 * sk_discover_item_tools_grid. It has no bindable variables. It only gives direct references to
 * the root LinearLayout, the title and subtitle texts, the view-all text and the grid layout, so
 * callers set their content in code. The short inflate form uses the default DataBindingComponent.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.find.DiscoverGridViewLayout;

public abstract class SkDiscoverItemToolsGridBinding extends ViewDataBinding {
  /**
   * Grid layout reached directly through this field; the binding itself sets nothing on it.
   */
  @NonNull
  public final DiscoverGridViewLayout gridLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolsGridLl;

  @NonNull
  public final TextView viewAll;

  protected SkDiscoverItemToolsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscoverGridViewLayout gridLayout, TextView subTitle, TextView title,
      LinearLayout toolsGridLl, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.toolsGridLl = toolsGridLl;
    this.viewAll = viewAll;
  }

  @NonNull
  public static SkDiscoverItemToolsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkDiscoverItemToolsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sk_discover_item_tools_grid through inflateInternal and returns it typed as this
    // class.
    return ViewDataBinding.<SkDiscoverItemToolsGridBinding>inflateInternal(inflater, R.layout.sk_discover_item_tools_grid, root, attachToRoot, component);
  }
}
