/*
 * Declares the binding for the list's top row layout. Four public final view references are set
 * once by the constructor, and two static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkSafeListItemTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView safeTopErrorIv;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView safeTopTipIv;
    @NonNull
    public final TextView safeTopTitleIv;

    /**
     * The subclass passes views already cast from its bindings array, and the local field count
     * goes through to ViewDataBinding unchanged.
     */
    protected SkSafeListItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView safeTopErrorIv, ImageView iconView, TextView safeTopTipIv, TextView safeTopTitleIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.safeTopErrorIv = safeTopErrorIv;
        this.iconView = iconView;
        this.safeTopTipIv = safeTopTipIv;
        this.safeTopTitleIv = safeTopTitleIv;
    }
    @NonNull
    public  static SkSafeListItemTopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent from DataBindingUtil, so callers that do not
        // deal with components can use the three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public  static SkSafeListItemTopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The literal layout id selects the layout to inflate; as with LayoutInflater,
        // attachToRoot true adds the new view to root.
        return ViewDataBinding.<SkSafeListItemTopBinding>inflateInternal(inflater,
            2131494016, root, attachToRoot, component);
    }

}
