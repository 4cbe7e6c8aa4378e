/*
 * Abstract binding for one tag row in a search result list. It exposes the divider, the icon, the
 * root layout and three text views, and holds a bindable SearchResultTagItem. The subclass
 * implements setTagItem to store the item and schedule a rebind, which writes the item's icon and
 * description into the row. Only the item's getter is concrete here.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem;

public abstract class SkSnsItemSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView extraText;

  @Bindable
  protected SearchResultTagItem tagItem;

  protected SkSnsItemSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconImage, RelativeLayout rootLayout, TextView nameText,
      TextView descText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.descText = descText;
    this.extraText = extraText;
  }

  @Nullable
  public SearchResultTagItem getTagItem() {
    return tagItem;
  }

  public abstract void setTagItem(@Nullable SearchResultTagItem tagItem);
}
