/*
 * Base type for the empty-comment row binding: it holds a bindable ItemDetailComment with a getter
 * and declares no abstract setter.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.common.ItemDetailComment;

public abstract class SkSnsPostDetailListItemCommentEmptyBinding extends ViewDataBinding {
    @Bindable
    protected ItemDetailComment mItem;
    @Nullable
    public ItemDetailComment getItem() {
        return mItem;
    }
    /**
     * localFieldCount goes through to ViewDataBinding to size its observable-listener slots.
     */
    protected SkSnsPostDetailListItemCommentEmptyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView comment) {
        super(bindingComponent, root, localFieldCount);
    }
}
