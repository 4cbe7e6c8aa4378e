/*
 * Callback that receives the ShareItem a user tapped in a share panel.
 */
package com.fennovo.share;

public interface ShareItemClickListener {
  void onItemClick(ShareItem item);
}
