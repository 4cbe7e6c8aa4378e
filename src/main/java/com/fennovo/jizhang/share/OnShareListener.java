/*
 * Callback handed the ShareItem a user tapped in a share panel.
 */
package com.fennovo.jizhang.share;

public interface OnShareListener {
    void onShare(ShareItem item);
}
