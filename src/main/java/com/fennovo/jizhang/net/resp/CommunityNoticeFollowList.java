/*
 * Holds one batch of MsgFollowerItem entries with an int hasMore and an int offset, exposed
 * through plain getters and setters.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.message.model.MsgFollowerItem;

import java.util.List;

public class CommunityNoticeFollowList {

    /**
     * Starts at 1, so an instance whose hasMore is never set reports 1 rather than 0.
     */
    private int hasMore = 1;
    private int offset;
    private List<MsgFollowerItem> list;

    public int getHasMore() {
        return hasMore;
    }

    public List<MsgFollowerItem> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<MsgFollowerItem> list) {
        this.list = list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
