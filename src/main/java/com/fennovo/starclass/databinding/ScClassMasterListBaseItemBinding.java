/*
 * Declares the binding for the base item included in the section row, exposing its title and
 * subtitle TextViews and holding a HomeSection set through setItem. No inflate methods are
 * declared here. The section row binding gets an instance through its include mapping and passes
 * its section on through setItem.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.module.home.HomeSection;

public abstract class ScClassMasterListBaseItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    protected ScClassMasterListBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Bindable
    protected HomeSection mItem;

    /**
     * The containing section binding calls this whenever its item or invalidate-all bit is dirty.
     */
    public abstract void setItem(@Nullable HomeSection item);
}
