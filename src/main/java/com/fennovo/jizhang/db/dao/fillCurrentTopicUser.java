package com.fennovo.jizhang.db.dao;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The constructor captures uid, bookId and serverId, so each stream carries its own values.
 */
public final class fillCurrentTopicUser implements Function {
        public final String uid;
        public final String bookId;
        public final String serverId;

        public fillCurrentTopicUser(String uid, String bookId, String serverId) {
            this.uid    = uid;
            this.bookId = bookId;
            this.serverId   = serverId;
        }

        @Override
        public final Object apply(Object obj) throws Exception {
            // The same list instance is passed on downstream after AccountStatsRepository has been
            // handed it. A non-List input throws ClassCastException here.
            List list = (List) obj;
            AccountStatsRepository.fillCurrentUserInfoIfNeeded(this.uid, this.bookId, this.serverId, list);
            return list;
        }
}
