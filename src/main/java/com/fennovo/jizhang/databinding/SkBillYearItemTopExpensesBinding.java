/*
 * Declares the binding for the year-bill top-expenses card: it holds ExpensesTopData and exposes
 * iconView, listView and totalText, while the subclass maps the layout slots and implements
 * setTopExpenses.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;
import com.fennovo.jizhang.module.bill.year.YearBillCard;

public abstract class SkBillYearItemTopExpensesBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected YearBillCard.ExpensesTopData mTopExpenses;
    /**
     * Located by id only in the subclass, so the binding never writes to it.
     */
    @NonNull
    public final SimpleDraweeView iconView;
    /**
     * Receives the expenses list through YearBillBindingAdapters.setExpensesTopItems.
     */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextViewYearBillFont totalText;


    /**
     * Takes six views in slot order and stores three; titleIconView, titleLayout and titleText are
     * not kept.
     */
    protected SkBillYearItemTopExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView titleIconView
        , com.facebook.drawee.view.SimpleDraweeView iconView
        , android.widget.LinearLayout titleLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , com.fennovo.jizhang.module.bill.year.TextViewYearBillFont totalText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.listView = listView;
        this.totalText = totalText;
    }
    // abstract setter
    public abstract void setTopExpenses(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesTopData TopExpenses);
}
