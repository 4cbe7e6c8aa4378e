/*
 * Declares the binding for the family setting fragment's layout, holding a @Bindable
 * FamilySettingViewModel and final references to an empty-hint text view, the settings
 * RecyclerView and a quit text view. The first two arrive as constructor arguments, while the quit
 * view is looked up by id on the root during construction. The static inflate methods inflate
 * sk_applet_family_setting_fragment and return its binding; setViewModel is left to the
 * implementing class.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.setting.FamilySettingViewModel;

public abstract class SkAppletFamilySettingFragmentBinding
        extends ViewDataBinding {

    @Bindable
    protected FamilySettingViewModel mViewModel;

    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final RecyclerView settingListView;
  @NonNull
  public final android.widget.TextView FamilySettingQuitTv;

    protected SkAppletFamilySettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyHint
        , RecyclerView settingListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyHint = emptyHint;
        this.settingListView = settingListView;
    // Resolved by id from the root at construction, so it refers to the view in the inflated tree
    // that carries the family_setting_quit_tv id.
    this.FamilySettingQuitTv = _root.findViewById(com.fennovo.jizhang.R.id.family_setting_quit_tv);
    }
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.family.setting.FamilySettingViewModel ViewModel);

    @NonNull
    public static SkAppletFamilySettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil,
        // which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkAppletFamilySettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SkAppletFamilySettingFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_family_setting_fragment, root, attachToRoot, component);
    }
}
