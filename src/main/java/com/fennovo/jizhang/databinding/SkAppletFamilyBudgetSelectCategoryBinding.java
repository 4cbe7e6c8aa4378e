/*
 * Inflates the category picker layout into a binding and holds the FamilyBudgetViewModel that the
 * subclass binds from.
 */
package com.fennovo.jizhang.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fennovo.invoice.helper.R;

/**
 * Base binding for the category picker layout. Only rvCategory and cancelText are kept as fields;
 * the other constructor views are not stored.
 */
public abstract class SkAppletFamilyBudgetSelectCategoryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static  com.fennovo.jizhang.databinding.SkAppletFamilyBudgetSelectCategoryBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
    	// Passes the app-wide default DataBindingComponent, so callers need not supply one.
    	return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static  com.fennovo.jizhang.databinding.SkAppletFamilyBudgetSelectCategoryBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable java.lang.Object component) {
    	// inflateInternal inflates R.layout.sk_applet_family_budget_select_category and returns
    	// the binding made for it. The cast holds because that layout's binding is this class.
    	return (com.fennovo.jizhang.databinding.SkAppletFamilyBudgetSelectCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.sk_applet_family_budget_select_category, viewGroup, attachToRoot, component);
    }

    protected SkAppletFamilyBudgetSelectCategoryBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView rvCategory
        , android.widget.FrameLayout svgCateRootResId
        , android.widget.TextView cancelText
        , android.widget.TextView tvTitle
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register on.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategory = rvCategory;
        this.cancelText = cancelText;
    }
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.family.budget.FamilyBudgetViewModel viewModel);
    // variables
    @Bindable
    protected com.fennovo.jizhang.family.budget.FamilyBudgetViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final android.widget.TextView cancelText;
}
