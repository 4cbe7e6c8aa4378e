/*
 * Declares the abstract binding for a list-item layout with an assets LinearLayout and three
 * TextViews, plus one bindable DiscoverListener held in mViewModel. The subclass supplies the
 * views through the constructor and must implement setViewModel. getViewModel returns the stored
 * listener, and inflate creates an instance from a fixed layout resource via
 * ViewDataBinding.inflateInternal.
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

import com.fennovo.jizhang.module.discover.DiscoverListener;

public abstract class SkDiscoverItemAssetsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvNatural;
    /**
     * The subclass reads this field when the assets row is clicked, in order to call onRefresh.
     */
    @Bindable
    protected DiscoverListener mViewModel;
    @NonNull
    public final LinearLayout assetsLl;
    @NonNull
    public final TextView tvSum;

    /**
     * The arguments must arrive in this order from SkDiscoverItemAssetsBindingImpl: assetsLl,
     * tvMinus, tvNatural, tvSum.
     */
    protected SkDiscoverItemAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout assetsLl, TextView tvMinus, TextView tvNatural, TextView tvSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetsLl = assetsLl;
        this.tvMinus = tvMinus;
        this.tvNatural = tvNatural;
        this.tvSum = tvSum;
    }

    /**
     * The implementation stores the listener and schedules a rebind. Null is accepted, and clicks
     * then do nothing.
     */
    public abstract void setViewModel(@Nullable DiscoverListener item);

    @Nullable
    public DiscoverListener getViewModel() {
        // Returns null until a listener has been set.
        return mViewModel;
    }

    @NonNull
    public static SkDiscoverItemAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkDiscoverItemAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource and returns the binding attached to its root.
        return ViewDataBinding.inflateInternal(inflater, 2131493708, root, attachToRoot, component);
    }
}
