/*
 * Follow and unfollow callbacks, each given the row position and the follower item.
 */
package com.fennovo.jizhang.module.sns.follower;

public interface FollowerItemListener {

    void onFollow(int adapterPosition, FollowerListItem followerListItem);

    void onUnfollow(int position, FollowerListItem followerListItem);

}
