/*
 * Declares the binding for the year-bill total expenses card: it holds ExpensesData and exposes
 * iconView, arrowView, titleText and amountText, leaving setTotalExpenses for a subclass to
 * implement.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

/**
 * The bindable field mTotalExpenses is protected, so an implementing class can store the setter's
 * value there.
 */
public abstract class SkBillYearItemTotalExpensesBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected YearBillCard.ExpensesData mTotalExpenses;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final ImageView arrowView;
    /**
     * Typed as YearBillTextView, unlike totalLabel, a plain TextView that is not kept.
     */
    @NonNull
    public final YearBillTextView titleText;
    @NonNull
    public final YearBillFontTextView amountText;


    /**
     * Receives eight views in slot order and stores four; titleIconView, totalLayout, chartDivider
     * and totalLabel are not kept.
     */
    protected SkBillYearItemTotalExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView titleIconView
        , com.facebook.drawee.view.SimpleDraweeView iconView
        , android.widget.ImageView arrowView
        , android.widget.LinearLayout totalLayout
        , android.view.View chartDivider
        , com.fennovo.jizhang.module.bill.year.view.YearBillTextView titleText
        , android.widget.TextView totalLabel
        , com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleText = titleText;
        this.amountText = amountText;
    }
    //getters and abstract setters
    public abstract void setTotalExpenses(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesData TotalExpenses);
    /**
     * Returns mTotalExpenses as last assigned, or null if it never was.
     */
    @Nullable
    public com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesData getTotalExpenses() {
        return mTotalExpenses;
    }
}
