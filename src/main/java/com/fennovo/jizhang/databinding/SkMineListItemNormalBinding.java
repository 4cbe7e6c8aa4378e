/*
 * Declares the abstract binding for a normal settings row of the mine list. It holds five final
 * view references plus the bindable SettingItem and click listener that subclasses set through
 * setItem and setItemListener.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fennovo.jizhang.module.setting.SettingItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkMineListItemNormalBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.fennovo.jizhang.widget.BadgeLayout itemBadge;
    @NonNull
    public final SkinThemeCateIconView icon;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;


    @Bindable
    protected SettingItem mItem;
    @Bindable
    protected SettingItem.OnItemClickListener mItemListener;

    /**
     * Takes six views but keeps five: extraImageView is not stored, and arrowView is assigned to
     * arrow.
     */
    protected SkMineListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennovo.jizhang.widget.BadgeLayout itemBadge
        , ImageView extraImageView
        , SkinThemeCateIconView icon
        , ImageView arrowView
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBadge = itemBadge;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrowView;
    }

    public abstract void setItem(@Nullable SettingItem item);

    public abstract void setItemListener(@Nullable SettingItem.OnItemClickListener itemListener);
}
