/*
 * Declares the abstract binding for a layout with a header, a date summary view, a balance area, a
 * list area, a divider and a fragment container. SkDemoFragmentBindingImpl maps the view tree into
 * slots and hands fifteen views to the constructor, which keeps seven of them as public fields.
 * The two static inflate methods build an instance through ViewDataBinding.inflateInternal with a
 * fixed layout resource; the default binding component is used unless one is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary;

public abstract class SkDemoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final DateSelectorAndExpensesIncomeSummary dateSummary;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout listLayout;

    /**
     * Only the seven views assigned below become fields. The parameter order must match the casts
     * in SkDemoFragmentBindingImpl, or views end up in the wrong fields.
     */
    protected SkDemoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout balanceLayout, LinearLayout balanceValueLayout, LinearLayout dateLayout, TextView dateValueText, DateSelectorAndExpensesIncomeSummary dateSummary, LinearLayout expensesLayout, TextView expensesValueText, LinearLayout incomeLayout, LinearLayout listLayout, LinearLayout labelLayout, ImageView labelValueImage, LinearLayout headerLayout, FrameLayout contentLayout, View dividerLine, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceLayout = balanceLayout;
        this.dateLayout = dateLayout;
        this.dateSummary = dateSummary;
        this.listLayout = listLayout;
        this.headerLayout = headerLayout;
        this.dividerLine = dividerLine;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static SkDemoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so any component set app-wide
        // through DataBindingUtil applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkDemoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root.
        // attachToRoot has the LayoutInflater meaning, so with true the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, 2131493699, root, attachToRoot, component);
    }
}
