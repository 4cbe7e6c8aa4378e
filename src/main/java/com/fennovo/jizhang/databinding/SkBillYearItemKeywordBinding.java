/*
 * Declares the binding for a year-bill keyword row: it holds the KeywordData variable and exposes
 * keywordText, while the subclass supplies the views and implements setKeyword.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

public abstract class SkBillYearItemKeywordBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected YearBillCard.KeywordData mKeyword;
    @NonNull
    public final YearBillTextView keywordText;


    /**
     * Receives all six views in slot order but stores only keywordText, so the others cannot be
     * reached through this type.
     */
    protected SkBillYearItemKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout leftEmptyLayout
        , ImageView keywordIcon
        , LinearLayout rightEmptyLayout
        , YearBillTextView keywordText
        , YearBillTextView amountText
        , YearBillTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordText = keywordText;
    }
    // abstract setter
    public abstract void setKeyword(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.KeywordData Keyword);
    /**
     * Returns whatever setKeyword last stored, or null before any call.
     */
    @Nullable
    public com.fennovo.jizhang.module.bill.year.YearBillCard.KeywordData getKeyword() {
        return mKeyword;
    }
}
