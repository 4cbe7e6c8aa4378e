/*
 * Declares the view handles and the bindable SkSearchResult.Detail for one detail row in the
 * search results, and leaves value mapping to the generated subclass. Callers inflate it, pass a
 * Detail to setDetailItem, and can read it back with getDetailItem. On the next rebind, the
 * subclass fills titleView, timeView and amountView; iconView gets no value from the bindings and
 * is only exposed for outside code to set.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkSearchResultDetailItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextViewCustomFont titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView amountView;

  /**
   * Only setDetailItem writes this field; getDetailItem returns the same reference, or null before
   * anything has been bound.
   */
  @Bindable
  protected SkSearchResult.Detail detailItem;

  /**
   * mapBindings in the subclass has already found these views; they stay fixed in final fields for
   * the binding's lifetime.
   */
  protected SkSearchResultDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView iconView, TextViewCustomFont titleView,
      TextView timeView, TextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.amountView = amountView;
  }

  public abstract void setDetailItem(@Nullable SkSearchResult.Detail detailItem);

  @Nullable
  public SkSearchResult.Detail getDetailItem() {
    return detailItem;
  }

  @NonNull
  public static SkSearchResultDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so adapters registered there apply to this
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSearchResultDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library, which returns the generated subclass; its
    // constructor maps the views and queues the first bind.
    return ViewDataBinding.<SkSearchResultDetailItemLayoutBinding>inflateInternal(inflater, 2131494021, root, attachToRoot, component);
  }
}
