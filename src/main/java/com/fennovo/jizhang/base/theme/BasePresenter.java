package com.fennovo.jizhang.base.theme;

import android.content.Context;

/**
 * Life of a presenter: attach when the screen starts, release when it goes away. The presenters
 * name the release differently (detach, release, onDestroy); those names lead to release().
 */
public interface BasePresenter {

    default void attach(Context context) {
    }

    default void release() {
    }

    default void release(Context context) {
        release();
    }

    default void detach() {
        release();
    }

    default void onDestroy() {
        release();
    }
}
