/*
 * Base handler that allows loading more only when the content cannot scroll further down;
 * subclasses supply onLoadMore.
 */
package com.fennovo.jizhang.widget.loadmore;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class LoadMoreHandlerAdapter implements LoadMoreHandler {
	@Override
	public boolean canLoadMore(LoadMoreContainer container, View content, View footer) {
		return !ViewCompat.canScrollVertically(content, 1);
	}
}
