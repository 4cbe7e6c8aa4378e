/*
 * Declares the binding type for a chapter row. It holds two bindable variables, the chapter and a
 * PlusChapterCallback, in protected fields that the subclass setters fill. It also exposes three
 * named views set once in the constructor, and offers the static inflate and bind factories. The
 * short factory overloads pass the default component on to the deprecated ones that take it.
 */
package com.fennovo.starclass.databinding;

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

import com.fennovo.course.data.bean.ChapterInfoBean;
import com.fennovo.course.module.plus.PlusChapterCallback;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_plus_list_unexpanded_sub_item that the code reaches by name.
 * Variables: chapterInfo, listener.
 */
public abstract class SkPlusListUnexpandedSubItemBinding extends ViewDataBinding {
  @Bindable
  protected ChapterInfoBean mChapterInfo;

  @Bindable
  protected PlusChapterCallback mListener;

  @NonNull
  public final ImageView childCompletedIv;

  @NonNull
  public final ImageView plusStatusIv;

  @NonNull
  public final TextView plusUnexpandedNameTv;

  protected SkPlusListUnexpandedSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView childCompletedIv, ImageView plusStatusIv, TextView plusUnexpandedNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childCompletedIv = childCompletedIv;
    this.plusStatusIv = plusStatusIv;
    // The order matters: the subclass passes bindings[1], bindings[2] and bindings[3] in exactly
    // this argument order.
    this.plusUnexpandedNameTv = plusUnexpandedNameTv;
  }

  public abstract void setChapterInfo(@Nullable ChapterInfoBean chapterInfo);

  @Nullable
  public ChapterInfoBean getChapterInfo() {
    return mChapterInfo;
  }

  public abstract void setListener(@Nullable PlusChapterCallback listener);

  @Nullable
  public PlusChapterCallback getListener() {
    return mListener;
  }

  @NonNull
  public static SkPlusListUnexpandedSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkPlusListUnexpandedSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_plus_list_unexpanded_sub_item with the given parent and returns
    // the binding created for it, cast to this type.
    return ViewDataBinding.<SkPlusListUnexpandedSubItemBinding>inflateInternal(inflater, R.layout.sk_plus_list_unexpanded_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkPlusListUnexpandedSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkPlusListUnexpandedSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is inflated detached.
    return ViewDataBinding.<SkPlusListUnexpandedSubItemBinding>inflateInternal(inflater, R.layout.sk_plus_list_unexpanded_sub_item, null, false, component);
  }

  public static SkPlusListUnexpandedSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkPlusListUnexpandedSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (SkPlusListUnexpandedSubItemBinding) bind(component, view, R.layout.sk_plus_list_unexpanded_sub_item);
  }
}
