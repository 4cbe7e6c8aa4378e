/*
 * Base binding for the sk_sns_list_item_ad_express layout. It keeps four named views: two
 * LinearLayouts (bottomLayout and leftFrame), the listItemAdContainer RecyclerView and the plain
 * rightView. It holds no variables. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those inflate
 * R.layout.sk_sns_list_item_ad_express through inflateInternal. bind attaches to a view of that
 * layout that has already been inflated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_list_item_ad_express that the code reaches by name.
 */
public abstract class SkSnsListItemAdExpressBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are set once in the constructor from the subclass's lookup.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout leftFrame;

  @NonNull
  public final RecyclerView listItemAdContainer;

  @NonNull
  public final View rightView;

  /**
   * The parameter order (bottomLayout, leftFrame, listItemAdContainer, rightView) is the order the
   * subclass passes lookup slots 1–4.
   */
  protected SkSnsListItemAdExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, LinearLayout leftFrame, RecyclerView listItemAdContainer, View rightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.leftFrame = leftFrame;
    this.listItemAdContainer = listItemAdContainer;
    this.rightView = rightView;
  }

  @NonNull
  public static SkSnsListItemAdExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemAdExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root as well as returned.
    return ViewDataBinding.<SkSnsListItemAdExpressBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_ad_express, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsListItemAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemAdExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the root view later.
    return ViewDataBinding.<SkSnsListItemAdExpressBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_ad_express, null, false, component);
  }

  public static SkSnsListItemAdExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsListItemAdExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id on the view to this type.
    return (SkSnsListItemAdExpressBinding) bind(component, view, R.layout.sk_sns_list_item_ad_express);
  }
}
