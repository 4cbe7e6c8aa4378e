/*
 * Base type for a detail comment row binding. It receives the row's fourteen views from the
 * subclass, keeps contentText as a public field, exposes the bindable ItemDetailComment through
 * getItem, and leaves setItem to the subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.sns.common.ItemDetailComment;

public abstract class SkSnsPostDetailListItemCommentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EmojiAppCompatTextView contentText;
    @Bindable
    protected ItemDetailComment mItem;
    @Nullable
    public ItemDetailComment getItem() {
        return mItem;
    }
    /**
     * The view parameters are positional, and their order must match the order the subclass passes
     * them in. Swapping two of the same type would still compile but hand over the wrong view.
     */
    protected SkSnsPostDetailListItemCommentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView likeCount
        , @NonNull ImageView likeIcon
        , @NonNull LinearLayout likeLayout
        , @NonNull TextView timeText
        , @NonNull TextView replyText
        , @NonNull EmojiAppCompatTextView contentText
        , @NonNull TextView floorText
        , @NonNull LinearLayout vipLayout
        , @NonNull TextView vipText
        , @NonNull SimpleDraweeView userAvatar
        , @NonNull ImageView userBadge
        , @NonNull LinearLayout userInfoLayout
        , @NonNull EmojiAppCompatTextView userName
        , @NonNull View split
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }
    public abstract void setItem(@Nullable ItemDetailComment Item);
}
