/*
 * A stateless singleton RxJava Function that casts its input to a raw List, passes it to
 * AccountStatsRepository.fillDeletedUserInfoIfNeeded and returns that same list instance; input
 * that is not a List throws ClassCastException.
 */
package com.fennovo.jizhang.db.dao;

import io.reactivex.functions.Function;

import java.util.List;

public final class FillDeletedUserInfo implements Function {
        public static final FillDeletedUserInfo INSTANCE = new FillDeletedUserInfo();

        private FillDeletedUserInfo() {}

        @Override
        public final Object apply(Object obj) throws Exception {
            List list = (List) obj;
            AccountStatsRepository.fillDeletedUserInfoIfNeeded(list);
            return list;
        }
}
