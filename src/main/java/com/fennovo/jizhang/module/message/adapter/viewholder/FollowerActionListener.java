/*
 * Callback for follow and unfollow taps, receiving the adapter position and the follower item.
 */
package com.fennovo.jizhang.module.message.adapter.viewholder;

import com.fennovo.jizhang.module.message.model.MsgFollowerItem;

public interface FollowerActionListener {
    void onFollow(int position, MsgFollowerItem item);
    void onUnfollow(int position, MsgFollowerItem item);
}
