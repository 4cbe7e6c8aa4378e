package com.fennovo.jizhang.module.search;

import android.content.Context;

import com.fennovo.jizhang.widget.recyclerview.SKLoadMoreFooter;

/**
 * Load-more footer of the search result lists; it behaves like the record lists' footer.
 */
public class SKSearchLoadMoreFooter extends SKLoadMoreFooter {

    public SKSearchLoadMoreFooter(Context context) {
        super(context);
    }
}
