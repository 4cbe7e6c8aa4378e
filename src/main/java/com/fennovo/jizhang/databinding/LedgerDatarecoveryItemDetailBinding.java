/*
 * Holds the amount, date, category icon and remark views of an item row, plus a bindable
 * LedgerRecord. Rows are created through the static inflate methods. A subclass implements
 * setRecord to push the record's text into the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.ledger.net.LedgerRecord;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class LedgerDatarecoveryItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextViewCustomFont amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final SkinThemeCateIconView categoryIcon;
    @NonNull
    public final TextView remarkText;
    /**
     * The record the row shows; null until setRecord is called.
     */
    @Bindable
    protected LedgerRecord mRecord;

    /**
     * Seven views arrive in the order the subclass reads them from its mapped array. Only four of
     * them are kept as public fields.
     */
    protected LedgerDatarecoveryItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewCustomFont amountText, TextView dateText, LinearLayout leadingLayout, LinearLayout centerLayout, SkinThemeCateIconView categoryIcon, TextView remarkText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.categoryIcon = categoryIcon;
        this.remarkText = remarkText;
    }

    public abstract void setRecord(@Nullable LedgerRecord record);

    @Nullable
    public LedgerRecord getRecord() {
        return mRecord;
    }

    /**
     * Uses the library's default binding component, so callers need not pass one.
     */
    @NonNull
    public static LedgerDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static LedgerDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id into root, attaching only when attachToRoot
        // is true. It returns the binding the library creates for that layout, cast to this type.
        return ViewDataBinding.<LedgerDatarecoveryItemDetailBinding>inflateInternal(inflater, 2131493170, root, attachToRoot, component);
    }
}
