/*
 * Declares the typed view handles and bindable variables for the asset-update layout, plus the
 * factory that inflates it. A subclass constructor passes eleven views in from its binding array,
 * while ivClear and tvHint are looked up by id in the root at construction. The handler and
 * view-model setters are left to the subclass. inflate picks the layout resource and hands
 * creation of the binding to ViewDataBinding.inflateInternal.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public abstract class SkAppletAssetsUpdateFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.ImageView iconLeft;
    @NonNull
    public final android.widget.ImageView iconRight;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final android.view.View actionView;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    // variables
    @Bindable
    protected com.fennovo.jizhang.assets.update.AssetsUpdateView mHandler;
    @Bindable
    protected com.fennovo.jizhang.assets.update.AssetsUpdateViewModel mViewModel;
  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView tvHint;

    protected SkAppletAssetsUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.EditText etAmount
        , android.widget.FrameLayout rootFrame
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
        , android.widget.LinearLayout buttonRow
        , android.view.View actionView
        , android.widget.TextView tvConfirm
        , android.widget.TextView labelText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etAmount = etAmount;
        this.rootFrame = rootFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.buttonRow = buttonRow;
        this.actionView = actionView;
        this.tvConfirm = tvConfirm;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    // These two come from findViewById with the module's own R class rather than from the binding
    // array, so each is whatever view with that id the root tree holds at construction, and null
    // if there is none.
    this.ivClear = _root.findViewById(com.fennovo.jizhang.R.id.iv_clear);
    this.tvHint = _root.findViewById(com.fennovo.jizhang.R.id.tv_hint);
    }
    public abstract void setHandler(@Nullable com.fennovo.jizhang.assets.update.AssetsUpdateView Handler);

    public abstract void setViewModel(@Nullable com.fennovo.jizhang.assets.update.AssetsUpdateViewModel viewModel);

    @NonNull
    public static SkAppletAssetsUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkAppletAssetsUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sk_applet_assets_update_fragment under root and returns the binding the data
        // binding library creates for that layout, typed as this class.
        return androidx.databinding.ViewDataBinding.<SkAppletAssetsUpdateFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_update_fragment, root, attachToRoot, component);
    }
}
