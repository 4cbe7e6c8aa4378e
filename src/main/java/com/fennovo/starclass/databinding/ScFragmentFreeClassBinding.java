/*
 * Declares the binding for the sc_fragment_free_class layout, holding its RecyclerView and a
 * FreeClassActivityViewModel variable. The static inflate helpers build the layout and its binding
 * together. inflate forwards to inflateWithComponent with the default DataBindingComponent from
 * DataBindingUtil. inflateWithComponent asks ViewDataBinding to inflate the layout and create the
 * matching binding. setViewModel is left to a subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.free.FreeClassActivityViewModel;

public abstract class ScFragmentFreeClassBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerView recyclerView;

    @Bindable
    protected FreeClassActivityViewModel mViewModel;

    protected ScFragmentFreeClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Follows LayoutInflater rules: root may be null, and attachToRoot adds the new view to root
     * when true.
     */
    @NonNull
    public static ScFragmentFreeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ScFragmentFreeClassBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding type returned is inferred from the return type; inflateInternal creates it
        // for R.layout.sc_fragment_free_class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_free_class, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable FreeClassActivityViewModel ViewModel);
    @Nullable
    public FreeClassActivityViewModel getViewModel() {
        return mViewModel;
    }
}
