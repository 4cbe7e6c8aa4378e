/*
 * Declares the binding for one row of the top-expenses list: it holds a YearBillItem and exposes
 * labelText, while the subclass maps the slots and implements setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.bill.year.model.YearBillItem;

public abstract class SkBillYearItemTopExpensesItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected YearBillItem mItem;
    @NonNull
    public final TextView labelText;


    /**
     * lineView is received but not stored.
     */
    protected SkBillYearItemTopExpensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    //getters and abstract setters
    public abstract void setItem(@Nullable com.fennovo.jizhang.module.bill.year.model.YearBillItem Item);
    /**
     * Returns what setItem last stored, or null before any call.
     */
    @Nullable
    public com.fennovo.jizhang.module.bill.year.model.YearBillItem getItem() {
        return mItem;
    }
}
