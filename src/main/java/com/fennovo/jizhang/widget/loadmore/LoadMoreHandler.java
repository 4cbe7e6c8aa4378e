/*
 * Callbacks used by LoadMoreContainer: canLoadMore gates upward pulls, onLoadMore starts a load.
 */
package com.fennovo.jizhang.widget.loadmore;

import android.view.View;

public interface LoadMoreHandler {
	void onLoadMore(final LoadMoreContainer container);
	
	boolean canLoadMore(final LoadMoreContainer container, final View content, final View footer);
}
