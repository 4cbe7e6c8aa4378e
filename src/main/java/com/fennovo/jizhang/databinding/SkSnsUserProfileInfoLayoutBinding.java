/*
 * Declares the typed view references of the profile info header and the bindable ProfileInfo item
 * that drives them. The constructor only stores the views a subclass passes in, so the set of
 * views is fixed when the layout is inflated. How the item reaches the views is left to the
 * subclass through setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

/**
 * The view fields are final and assigned once in the constructor, so a binding keeps the same
 * views for its whole life.
 */
public abstract class SkSnsUserProfileInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fansText;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final FrameLayout relationLayout;

  @NonNull
  public final SimpleDraweeView headerPlaceholder;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView identText;

  @NonNull
  public final SimpleDraweeView userHeader;

  @NonNull
  public final ImageView identIcon;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View emptyButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View itemLayout;

  /**
   * Last item given to setItem. In SkSnsUserProfileInfoLayoutBindingImpl, a null value leads to
   * empty texts and default visibilities.
   */
  @Bindable
  protected SnsUserProfileItem.ProfileInfo mItem;

  /**
   * The 18 view parameters match the fields one-to-one and in the same order. If a subclass swaps
   * two arguments of the same type, the code still compiles but the wrong views are stored.
   */
  protected SkSnsUserProfileInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fansText, ImageView followIcon, TextView relationText, FrameLayout relationLayout,
      SimpleDraweeView headerPlaceholder, TextView followText, ImageView genderIcon,
      LinearLayout vipContainer, ImageView vipIcon, TextView identText,
      SimpleDraweeView userHeader, ImageView identIcon, LinearLayout followLayout,
      LinearLayout fansLayout, TextView userName, View emptyButton, ImageView avatarImage,
      View itemLayout) {
    // _localFieldCount is the number of observable fields the subclass watches; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fansText = fansText;
    this.followIcon = followIcon;
    this.relationText = relationText;
    this.relationLayout = relationLayout;
    this.headerPlaceholder = headerPlaceholder;
    this.followText = followText;
    this.genderIcon = genderIcon;
    this.vipContainer = vipContainer;
    this.vipIcon = vipIcon;
    this.identText = identText;
    this.userHeader = userHeader;
    this.identIcon = identIcon;
    this.followLayout = followLayout;
    this.fansLayout = fansLayout;
    this.userName = userName;
    this.emptyButton = emptyButton;
    this.avatarImage = avatarImage;
    this.itemLayout = itemLayout;
  }

  /**
   * The implementation must store the item and schedule a rebind so that the views pick it up.
   */
  public abstract void setItem(@Nullable SnsUserProfileItem.ProfileInfo item);
}
