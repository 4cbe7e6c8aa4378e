/*
 * Declares the typed binding for the account template list screen. It exposes five views and two
 * bindable variables, a SkAccountTemplateListViewModel and an AccountTemplateListener presenter.
 * Subclasses implement the two setters, which drive visibility, list contents and click
 * forwarding, and callers obtain the binding through the static inflate methods.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.template.AccountTemplateListener;
import com.fennovo.jizhang.module.template.SkAccountTemplateListViewModel;

public abstract class SkAccountTemplateListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView templateRecycler;

  /**
   * The subclass reads this during binding, and its observable fields supply the visibility flags
   * and the list items.
   */
  @Bindable
  protected SkAccountTemplateListViewModel mViewModel;

  /**
   * The subclass reads this at click time, so replacing it redirects later taps without a rebind.
   */
  @Bindable
  protected AccountTemplateListener mPresenter;

  protected SkAccountTemplateListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ImageView emptyImage,
      LinearLayout bottomContainer, RelativeLayout contentContainer, RecyclerView templateRecycler,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // The subclass passes 3 as the local field count, one slot for each observable it reads from
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.emptyImage = emptyImage;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.templateRecycler = templateRecycler;
  }

  public abstract void setViewModel(@Nullable SkAccountTemplateListViewModel viewModel);

  public abstract void setPresenter(@Nullable AccountTemplateListener presenter);

  @NonNull
  public static SkAccountTemplateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAccountTemplateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAccountTemplateListFragmentBinding>inflateInternal(inflater, 2131493409, root, attachToRoot, component);
  }

}
