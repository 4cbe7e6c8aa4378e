/*
 * Holds references to a frame, an image, a text view, a recycler list and a category icon view,
 * plus a bindable slot for an SkDataChangeOutViewModel. A subclass fills the references through
 * the protected constructor and implements setViewModel. getViewModel returns whatever was last
 * stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.datachange.changeout.SkDataChangeOutViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class LedgerDatachangeOutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView ivAllSelect;
    @NonNull
    public final TextView nextBtnTv;
    @NonNull
    public final RecyclerView rvDetailList;
    @NonNull
    public final SkinThemeCateIconView stcDatachangeSelect;
    @Bindable
    protected SkDataChangeOutViewModel mViewModel;

    /**
     * The views arrive in a fixed order that the subclass reads from its mapped view array.
     * leadingLayout is accepted but not kept, and the other four arguments become public fields
     * under their own names.
     */
    protected LedgerDatachangeOutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leadingLayout, FrameLayout contentFrame, ImageView iconView, TextView titleText, RecyclerView itemsList, SkinThemeCateIconView categoryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.ivAllSelect = iconView;
        this.nextBtnTv = titleText;
        this.rvDetailList = itemsList;
        this.stcDatachangeSelect = categoryIcon;
    }

    /**
     * Left abstract so the subclass both stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SkDataChangeOutViewModel viewModel);

    @Nullable
    public SkDataChangeOutViewModel getViewModel() {
        return mViewModel;
    }
}
