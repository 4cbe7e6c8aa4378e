/*
 * Single no-argument retry callback for list view holders.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

public interface ListRetryListener {
    void onRetry();
}
