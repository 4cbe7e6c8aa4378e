/*
 * Base binding for the sk_smart_message_tag layout. It keeps the icon image and content text view
 * from the subclass constructor, and it holds a SmartMessageTag in mTag. The inflate overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the overloads that take
 * one, and those inflate R.layout.sk_smart_message_tag through inflateInternal. bind attaches to a
 * view of that layout that already exists. setTag is abstract, so the subclass decides how a new
 * tag is stored and redrawn.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag;

/**
 * Holds the views of sk_smart_message_tag that the code reaches by name.
 * Variables: tag.
 */
public abstract class SkSmartMessageTagBinding extends ViewDataBinding {
  /**
   * The subclass's setTag fills this field, and it is null before the first call.
   */
  @Bindable
  protected SmartMessageTag mTag;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvContent;

  /**
   * The icon and text views arrive already located, and as final fields they are fixed for the
   * life of the binding.
   */
  protected SkSmartMessageTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvContent = tvContent;
  }

  /**
   * This takes a SmartMessageTag, so it is a separate method from any setTag(Object) on views.
   */
  public abstract void setTag(@Nullable SmartMessageTag tag);

  @Nullable
  public SmartMessageTag getTag() {
    // Returns the SmartMessageTag stored by setTag, not a view tag.
    return mTag;
  }

  @NonNull
  public static SkSmartMessageTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<SkSmartMessageTagBinding>inflateInternal(inflater, R.layout.sk_smart_message_tag, root, attachToRoot, component);
  }

  @NonNull
  public static SkSmartMessageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view receives no layout parameters from a container.
    return ViewDataBinding.<SkSmartMessageTagBinding>inflateInternal(inflater, R.layout.sk_smart_message_tag, null, false, component);
  }

  public static SkSmartMessageTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSmartMessageTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that is resolved for this layout id on the given view to this type.
    return (SkSmartMessageTagBinding) bind(component, view, R.layout.sk_smart_message_tag);
  }
}
