/*
 * Declares the binding for a master-class item view and exposes its title and subtitle TextViews
 * and LinearLayout root as public fields. It also holds a SharkStarClassItemViewModel that is set
 * through setViewModel. The constructor is given five views, including two FrameLayouts, and
 * stores three of them. The inflate methods create sc_class_master_item_view with a null parent
 * and no attach, using the default component unless one is passed.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.item.SharkStarClassItemViewModel;

public abstract class ScClassMasterItemViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.LinearLayout masterItemRoot;

    @NonNull
    public final android.widget.TextView titleText;

    protected ScClassMasterItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleText, android.widget.FrameLayout classPriceLayout
        , android.widget.TextView titleText, android.widget.LinearLayout masterItemRoot, android.widget.FrameLayout scClassMasterItemViewSub
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.masterItemRoot = masterItemRoot;
        this.titleText = titleText;
    }
    /**
     * Bindable, so changes can be announced with the viewModel id.
     */
    @Bindable
    protected SharkStarClassItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable SharkStarClassItemViewModel viewModel);

    @NonNull
    public static ScClassMasterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScClassMasterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller attaches the returned root view itself.
        return ViewDataBinding.<ScClassMasterItemViewBinding>inflateInternal(inflater, R.layout.sc_class_master_item_view, null, false, component);
    }
}
