package com.fennovo.jizhang.common.base.mvp;

import android.content.Context;

/**
 * Abstraction for Presenter
 */
public interface Presenter {
    /**
     * Called when the view owning this presenter is destroyed.
     *
     * @param activityView activity view
     */
    void release(Context activityView);
}
