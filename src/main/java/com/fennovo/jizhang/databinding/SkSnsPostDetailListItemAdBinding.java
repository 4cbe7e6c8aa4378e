/*
 * Declares the ad row binding's bindable SnsListItem.ExpressAdViewHolder item with a getter, and
 * leaves the setter to the subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.common.SnsListItem;

public abstract class SkSnsPostDetailListItemAdBinding extends ViewDataBinding {
    @Bindable
    protected SnsListItem.ExpressAdViewHolder mItem;
    @Nullable
    public SnsListItem.ExpressAdViewHolder getItem() {
        return mItem;
    }
    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observable-listener slots from it.
     */
    protected SkSnsPostDetailListItemAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable SnsListItem.ExpressAdViewHolder Item);
}
