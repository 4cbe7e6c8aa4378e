/*
 * Binding adapter that shows the model's theme name on the layout, or clears it when the model or
 * its name is null. A null view is ignored in both cases.
 */
package com.fennovo.jizhang.module.sns.post;

import androidx.databinding.BindingAdapter;

import kotlin.jvm.JvmStatic;

public final class PostBindingKt {
    @JvmStatic
    @BindingAdapter({"setTopicTheme"})
    public static final void bindTopicTheme(SnsPostTopicThemeLayout view, SnsPostTopicTheme model) {
        if ((model == null ? null : model.getThemeName()) == null) {
            if (view == null) {
                return;
            }
            view.clearTopicTheme();
            return;
        }
        if (view == null) {
            return;
        }
        view.setTopicTheme(model.getThemeName());
    }
}
