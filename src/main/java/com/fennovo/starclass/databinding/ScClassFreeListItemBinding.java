/*
 * Declares the binding for a home-section row that holds a nested base-item binding and a
 * RecyclerView. The constructor stores both views and registers the nested binding as contained in
 * this one, so it is refreshed as part of this binding's passes. Subclasses receive a HomeSection
 * through setItem. The inflate methods build the view from sc_class_free_list_item, using the
 * default component unless one is passed.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.home.HomeSection;

public abstract class ScClassFreeListItemBinding extends ViewDataBinding {

    /**
     * Binding of the included base-item layout; it receives the same HomeSection as this row.
     */
    @NonNull
    public final ScClassMasterListBaseItemBinding baseItem;

    /**
     * Exposed for callers; no data is bound to it by this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    protected ScClassFreeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ScClassMasterListBaseItemBinding baseItem
        , androidx.recyclerview.widget.RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseItem = baseItem;
        // Makes this binding the container of the included one, so rebinds requested by the child
        // are driven from here.
        setContainedBinding(this.baseItem);
        this.listView = listView;
    }
    @Bindable
    protected HomeSection mItem;

    public abstract void setItem(@Nullable HomeSection item);

    @NonNull
    public static ScClassFreeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScClassFreeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sc_class_free_list_item and casts the result to this binding type.
        return ViewDataBinding.<ScClassFreeListItemBinding>inflateInternal(inflater, R.layout.sc_class_free_list_item, root, attachToRoot, component);
    }
}
