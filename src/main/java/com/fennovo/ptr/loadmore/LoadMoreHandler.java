/*
 * Decides whether load-more may start, and performs the load when triggered.
 */
package com.fennovo.ptr.loadmore;

import android.view.View;

public interface LoadMoreHandler {


    void onLoadMore(LoadMoreContainer container);

    boolean checkCanDoLoadMore(LoadMoreContainer frame, View content, View footer);


}
