/*
 * Raw RxJava Function that fills user details into a list and passes that same list downstream.
 */
package com.fennovo.jizhang.db.dao;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The constructor captures uid, topicUid and topicUserName, so each stream carries its own values.
 */
public final class FillCurrentUserInfo implements Function {
        public final String uid;
        public final String topicUid;
        public final String topicUserName;

        public FillCurrentUserInfo(String uid, String topicUid, String topicUserName) {
            this.uid    = uid;
            this.topicUid = topicUid;
            this.topicUserName   = topicUserName;
        }

        @Override
        public final Object apply(Object obj) throws Exception {
            // Unchecked cast: the upstream value must be a List, or apply throws
            // ClassCastException.
            List list = (List) obj;
            // Any change made here is visible downstream only in place, because the same list
            // object is returned.
            AccountStatsRepository.fillCurrentUserInfoIfNeeded(this.uid, this.topicUid, this.topicUserName, list);
            return list;
        }
}
