/*
 * Declares the binding for a free-class list entry with two variables: the FreeClassItem to show
 * and the FreeCallback that receives clicks. Subclasses store them through setSubItem and
 * setHandler. The inflate methods build the view from sc_class_free_list_sub_item, passing the
 * default binding component unless one is supplied.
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
import com.fennovo.starclass.module.free.FreeCallback;
import com.fennovo.starclass.module.free.FreeClassItem;

public abstract class ScClassFreeListSubItemBinding extends ViewDataBinding {

    @Bindable
    protected FreeClassItem mSubItem;
    /**
     * Target for clicks on the entry, read when a click happens.
     */
    @Bindable
    protected FreeCallback mHandler;

    protected ScClassFreeListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSubItem(@Nullable FreeClassItem subItem);
    /**
     * Null is accepted; with no handler a click does nothing.
     */
    public abstract void setHandler(@Nullable FreeCallback handler);

    @NonNull
    public static ScClassFreeListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScClassFreeListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sc_class_free_list_sub_item and casts the result to this binding type.
        return ViewDataBinding.<ScClassFreeListSubItemBinding>inflateInternal(inflater, R.layout.sc_class_free_list_sub_item, root, attachToRoot, component);
    }
}
