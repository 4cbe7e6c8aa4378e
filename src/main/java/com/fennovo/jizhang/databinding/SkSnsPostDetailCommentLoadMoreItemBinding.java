/*
 * Abstract binding for the comment list's load-more item, exposing four views as public final
 * fields; the static inflate methods build the binding from the
 * sk_sns_post_detail_comment_load_more_item layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SkSnsPostDetailCommentLoadMoreItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView loadMoreImage;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout loadMoreContainer;
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView loadMoreDraweeImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView loadMoreText;

    /**
     * Stores each view as given; the subclass chooses which mapped slot feeds each parameter.
     */
    protected SkSnsPostDetailCommentLoadMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView loadMoreImage, android.widget.FrameLayout loadMoreContainer, com.facebook.drawee.view.SimpleDraweeView loadMoreDraweeImage, android.widget.TextView loadMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreImage = loadMoreImage;
        this.loadMoreContainer = loadMoreContainer;
        this.loadMoreDraweeImage = loadMoreDraweeImage;
        this.loadMoreText = loadMoreText;
    }
    @androidx.annotation.NonNull
    public static SkSnsPostDetailCommentLoadMoreItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static SkSnsPostDetailCommentLoadMoreItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.inflateInternal(inflater, com.fennovo.invoice.helper.R.layout.sk_sns_post_detail_comment_load_more_item, root, attachToRoot, bindingComponent);
    }
}
