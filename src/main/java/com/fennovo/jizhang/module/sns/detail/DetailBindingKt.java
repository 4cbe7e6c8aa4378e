/*
 * Data-binding adapters for the post detail screen, each copying a bound value onto a view. They
 * set the selected state of the collect and like icons and labels, the item on a topic view, and
 * the follow-text visibility and content. Every adapter returns without effect when the view is
 * null.
 */
package com.fennovo.jizhang.module.sns.detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;
import com.fennovo.jizhang.module.sns.common.SnsTopicItemTextImageView;

import kotlin.jvm.JvmStatic;

public final class DetailBindingKt {
    @JvmStatic
    @BindingAdapter({"setDetailCollectSelected"})
    public static final void bindCollectSelected(ImageView view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    @JvmStatic
    @BindingAdapter({"setDetailCollectTextSelected"})
    public static final void bindCollectTextSelected(TextView view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    @JvmStatic
    @BindingAdapter({"setDetailItem"})
    public static final void bindItem(SnsTopicItemTextImageView view, ItemTopicTextImage item) {
        if (view == null) {
            return;
        }
        view.setItem(item);
    }

    @JvmStatic
    @BindingAdapter({"setDetailLikeSelected"})
    public static final void bindLikeSelected(ImageView view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    /**
     * Shares its attribute name with bindLikeSelected. Data binding chooses between the two by
     * view type, so a TextView gets this adapter and an ImageView gets the other.
     */
    @JvmStatic
    @BindingAdapter({"setDetailLikeSelected"})
    public static final void bindLikeTextSelected(TextView view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    /**
     * The showDisclaimer attribute drives the view's follow-text visibility through
     * setFollowTextVisible.
     */
    @JvmStatic
    @BindingAdapter({"showDisclaimer"})
    public static final void bindDisclaimerVisible(SnsTopicItemTextImageView view, boolean visible) {
        if (view == null) {
            return;
        }
        view.setFollowTextVisible(visible);
    }

    /**
     * Likewise, the showDisclaimerText string becomes the view's follow text.
     */
    @JvmStatic
    @BindingAdapter({"showDisclaimerText"})
    public static final void bindDisclaimerText(SnsTopicItemTextImageView view, String text) {
        if (view == null) {
            return;
        }
        view.setFollowText(text);
    }
}
