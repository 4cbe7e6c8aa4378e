/*
 * Declares the binding for the year-bill total detail card: it holds TipsData and exposes iconView
 * and three YearBillFontTextView fields, while the subclass maps the layout slots and implements
 * setTotalDetail.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;

public abstract class SkBillYearItemTotalDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected YearBillCard.TipsData mTotalDetail;
    /**
     * Found by id only in the subclass, so the binding never writes to it.
     */
    @NonNull
    public final SimpleDraweeView iconView;
    /**
     * The subclass writes the expenses tip here.
     */
    @NonNull
    public final YearBillFontTextView amountText;
    /**
     * The subclass writes the income tip here.
     */
    @NonNull
    public final YearBillFontTextView countText;
    /**
     * The subclass writes the summary text here.
     */
    @NonNull
    public final YearBillFontTextView ratioText;


    /**
     * Receives nine views in slot order and stores four; titleIconView, topContainer,
     * totalAmountContainer, chartDivider and titleText are not kept.
     */
    protected SkBillYearItemTotalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView titleIconView
        , com.facebook.drawee.view.SimpleDraweeView iconView
        , android.widget.LinearLayout topContainer
        , android.widget.LinearLayout totalAmountContainer
        , android.view.View chartDivider
        , android.widget.TextView titleText
        , com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView amountText
        , com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView countText
        , com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView ratioText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.amountText = amountText;
        this.countText = countText;
        this.ratioText = ratioText;
    }
    // abstract setter
    public abstract void setTotalDetail(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.TipsData TotalDetail);
    /**
     * Returns what setTotalDetail last stored, or null before any call.
     */
    @Nullable
    public com.fennovo.jizhang.module.bill.year.YearBillCard.TipsData getTotalDetail() {
        return mTotalDetail;
    }
}
