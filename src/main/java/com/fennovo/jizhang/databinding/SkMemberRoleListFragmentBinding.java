/*
 * Gives typed access to the twelve named views of sk_member_role_list_fragment, and provides the
 * static entry points that create a binding for that layout. Each inflate overload without a
 * component passes the library's default component to the deprecated overload, which calls
 * inflateInternal with the layout id. The bind overloads follow the same path for a view that is
 * already inflated. The constructor only stores references: the Impl subclass finds the views and
 * passes them in, so each field is final and set once.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_member_role_list_fragment that the code reaches by name.
 */
public abstract class SkMemberRoleListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView MemberSelected1Iv;

  @NonNull
  public final ImageView MemberSelected2Iv;

  @NonNull
  public final ImageView MemberSelected3Iv;

  @NonNull
  public final View adminRow;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrameLayout flTest;

  @NonNull
  public final View guestRow;

  @NonNull
  public final View memberRow;

  @NonNull
  public final View roleSelectGap;

  @NonNull
  public final View roleSelectLl1;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View viewMask;

  /**
   * The order of the view parameters must match the order in which the subclass passes bindings[1]
   * through bindings[12]; _localFieldCount is the number of observed fields, which the subclass
   * gives as 0.
   */
  protected SkMemberRoleListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView MemberSelected1Iv, ImageView MemberSelected2Iv, ImageView MemberSelected3Iv, View adminRow, ImageView editIcon, FrameLayout flTest, View guestRow, View memberRow, View roleSelectGap, View roleSelectLl1, View spaceView, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MemberSelected1Iv = MemberSelected1Iv;
    this.MemberSelected2Iv = MemberSelected2Iv;
    this.MemberSelected3Iv = MemberSelected3Iv;
    this.adminRow = adminRow;
    this.editIcon = editIcon;
    this.flTest = flTest;
    this.guestRow = guestRow;
    this.memberRow = memberRow;
    this.roleSelectGap = roleSelectGap;
    this.roleSelectLl1 = roleSelectLl1;
    this.spaceView = spaceView;
    this.viewMask = viewMask;
  }

  @NonNull
  public static SkMemberRoleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberRoleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<SkMemberRoleListFragmentBinding>inflateInternal(inflater, R.layout.sk_member_role_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkMemberRoleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberRoleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and gets no layout
    // params from a parent; the caller must add it somewhere.
    return ViewDataBinding.<SkMemberRoleListFragmentBinding>inflateInternal(inflater, R.layout.sk_member_role_list_fragment, null, false, component);
  }

  public static SkMemberRoleListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMemberRoleListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (SkMemberRoleListFragmentBinding) bind(component, view, R.layout.sk_member_role_list_fragment);
  }
}
