/*
 * Declares the abstract binding for a mark item layout. It holds one bindable
 * ExperienceItem.ExperienceConfig, set by the implementing class's setMarkData and read back by
 * getMarkData. It exposes three views: the root LinearLayout, an ExperienceVIPMarkView and the
 * markText TextView, all assigned once from the constructor. The inflate overloads build it from
 * the mark item layout resource.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPMarkView;

public abstract class SkExperienceVipMarkItemBinding extends ViewDataBinding {
  /**
   * Protected so the implementing setter can store it directly; it stays null until setMarkData is
   * called.
   */
  @Bindable
  protected ExperienceItem.ExperienceConfig mMarkData;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExperienceVIPMarkView markView;

  @NonNull
  public final TextView markText;

  /**
   * The implementing class passes the four views by position. markViewImageCover is accepted with
   * the others but not kept as a field.
   */
  protected SkExperienceVipMarkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ExperienceVIPMarkView markView,
      SimpleDraweeView markViewImageCover, TextView markText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.markView = markView;
    this.markText = markText;
  }

  /**
   * The implementing class stores the config and applies it to this item's views.
   */
  public abstract void setMarkData(@Nullable ExperienceItem.ExperienceConfig markData);

  @Nullable
  public ExperienceItem.ExperienceConfig getMarkData() {
    // Returns the last config passed to setMarkData, or null if none has been set.
    return mMarkData;
  }

  @NonNull
  public static SkExperienceVipMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the result behaves like the
    // four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SkExperienceVipMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the mark item layout and returns it typed as this binding.
    return ViewDataBinding.<SkExperienceVipMarkItemBinding>inflateInternal(inflater, R.layout.sk_experience_vip_mark_item, root, attachToRoot, component);
  }
}
