/*
 * Keeps one boolean flag in the sns_post_pref preferences file. isPosted reads it and returns
 * false when it was never written. setPosted stores true through apply, which writes to disk
 * asynchronously. No method here sets the flag back to false.
 */
package com.fennovo.jizhang.module.sns.common;

import com.fennovo.common.utils.AppUtils;

public final class SnsPostPrefs {

    public static final SnsPostPrefs INSTANCE = new SnsPostPrefs();

    private static final String PREF_NAME = "sns_post_pref";
    private static final String KEY_IS_POSTED = "is_posted";

    private SnsPostPrefs() {}

    public final boolean isPosted() {
        // Mode 0 is Context.MODE_PRIVATE.
        return AppUtils.getContext().getSharedPreferences(PREF_NAME, 0)
                .getBoolean(KEY_IS_POSTED, false);
    }

    public final void setPosted() {
        AppUtils.getContext().getSharedPreferences(PREF_NAME, 0)
                .edit()
                .putBoolean(KEY_IS_POSTED, true)
                .apply();
    }
}
