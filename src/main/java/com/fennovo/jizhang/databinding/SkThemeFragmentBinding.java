/*
 * Declares the binding for the theme fragment layout. It keeps the scroll view, the theme list and
 * the container, and holds the ThemeViewModel that its subclass binds. Both inflate methods end in
 * inflateInternal with R.layout.sk_theme_fragment, and the three-argument form supplies the
 * default binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.skin.ThemeViewModel;

public abstract class SkThemeFragmentBinding extends ViewDataBinding  {

    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView rvThemeList;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected ThemeViewModel mViewModel;

    protected SkThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView nestedScrollView, RecyclerView rvThemeList, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.rvThemeList = rvThemeList;
        this.container = container;
    }
    /**
     * SkThemeFragmentBindingImpl stores the model and schedules a rebind here; getViewModel only
     * returns the stored field.
     */
    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
    @Nullable
    public ThemeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SkThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged, and the layout inflated is always
        // sk_theme_fragment.
        return ViewDataBinding.<SkThemeFragmentBinding>inflateInternal(inflater, R.layout.sk_theme_fragment, root, attachToRoot, component);
    }
}
