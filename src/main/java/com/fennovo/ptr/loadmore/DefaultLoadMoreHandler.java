/*
 * Partial LoadMoreHandler that allows load-more only when the content cannot scroll further down;
 * subclasses supply onLoadMore.
 */
package com.fennovo.ptr.loadmore;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class DefaultLoadMoreHandler implements LoadMoreHandler {

    @Override
    public boolean checkCanDoLoadMore(LoadMoreContainer container, View content, View footer) {
        return !ViewCompat.canScrollVertically(content, 1);

    }

}
