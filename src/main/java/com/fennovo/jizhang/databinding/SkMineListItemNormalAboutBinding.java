/*
 * Declares the abstract binding for an about-style settings row. It holds five final view
 * references plus the bindable SettingItem and its click listener, which subclasses store through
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

// ========== 其他（关于）区域Binding ==========
public abstract class SkMineListItemNormalAboutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.fennovo.jizhang.widget.BadgeLayout itemBadge;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subName;


    @Bindable
    protected SettingItem mItem;
    @Bindable
    protected SettingItem.OnItemClickListener mItemListener;

    /**
     * Takes six views but keeps five: extraImageView is not stored, imageLayout becomes itemBadge,
     * imageViewView becomes icon, title becomes name and subtitle becomes subName.
     */
    protected SkMineListItemNormalAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennovo.jizhang.widget.BadgeLayout imageLayout
        , ImageView extraImageView
        , ImageView imageViewView
        , ImageView arrowView
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBadge = imageLayout;
        this.arrow = arrowView;
        this.icon = imageViewView;
        this.name = title;
        this.subName = subtitle;
    }

    public abstract void setItem(@Nullable SettingItem item);

    public abstract void setItemListener(@Nullable SettingItem.OnItemClickListener itemListener);
}
