/*
 * Declares the abstract binding for the guide dialog layout. It exposes six views as public final
 * fields: the indicator, the image, title and subtitle TextViews, a MyViewPager and a
 * page-indicator TextView. The constructor sets all six once from views passed in by the
 * implementing class. Two inflate overloads build the binding from the guide dialog layout
 * resource.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

public abstract class SkEvipGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerIndicatorView indicator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Declared with the fully qualified android.widget.TextView, which is the same type as the
   * imported TextView used by the other fields.
   */
  @NonNull
  public final android.widget.TextView tvPageIndicator;

  /**
   * The implementing class passes views by position, so any change to this parameter order has to
   * be matched by the casts in its constructor call.
   */
  protected SkEvipGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerIndicatorView indicator, ImageView image, TextView subtitleText, TextView titleText,
      TextView tvTitle, MyViewPager viewPager, android.widget.TextView tvPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPageIndicator = tvPageIndicator;
    this.indicator = indicator;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SkEvipGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SkEvipGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the guide dialog layout and, when attachToRoot is true, attaches
    // the result to the given root.
    return ViewDataBinding.<SkEvipGuideDialogBinding>inflateInternal(inflater, R.layout.sk_evip_guide_dialog, root, attachToRoot, component);
  }
}
