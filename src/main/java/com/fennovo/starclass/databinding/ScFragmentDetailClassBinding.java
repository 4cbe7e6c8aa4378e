/*
 * Declares the view fields and bindable variables of the detail-class screen binding. The subclass
 * fills in the views and implements both setters. The constructor only stores the views it is
 * given, so the caller's argument order decides which layout view lands in which field.
 * getViewModel returns whatever the last setViewModel stored, or null before any call.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.module.detail.DetailClassActivityViewModel;
import com.fennovo.starclass.module.detail.DetailTopRecyclerView;
import com.fennovo.starclass.module.detail.DetailView;

public abstract class ScFragmentDetailClassBinding extends ViewDataBinding {

    @NonNull

    public final FrameLayout contentLayout;
    @NonNull

    public final DetailTopRecyclerView itemList;
    @NonNull

    public final LinearLayout listContainer;
    @NonNull

    public final FrameLayout detailListLayout;
    @NonNull

    public final TextView headerText;
    @NonNull

    public final FrameLayout rootLayout;

    /**
     * The subclass's setters write these fields and mark them dirty; writing a field directly
     * would skip that marking, so no rebind would follow.
     */
    @Bindable
    protected DetailView mHandler;
    @Bindable
    protected DetailClassActivityViewModel mViewModel;

    protected ScFragmentDetailClassBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, DetailTopRecyclerView itemList,
        LinearLayout listContainer, FrameLayout detailListLayout, TextView headerText, FrameLayout rootLayout) {
        // _localFieldCount is the number of observable slots the subclass may register listeners
        // on.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.listContainer = listContainer;
        this.detailListLayout = detailListLayout;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
    }

    public abstract void setHandler(@Nullable DetailView Handler);
    public abstract void setViewModel(@Nullable DetailClassActivityViewModel ViewModel);
    @Nullable
    public DetailClassActivityViewModel getViewModel() {
        return mViewModel;
    }
}
