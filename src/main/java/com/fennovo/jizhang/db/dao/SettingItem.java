package com.fennovo.jizhang.db.dao;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds no state, so one shared INSTANCE serves every stream. The private constructor keeps it the
 * only instance.
 */
public final class SettingItem implements Function {
        public static final SettingItem INSTANCE = new SettingItem();

        private SettingItem() {}

        @Override
        public final Object apply(Object obj) throws Exception {
            // The cast throws ClassCastException if upstream emits anything other than a List.
            List list = (List) obj;
            AccountStatsRepository.fillDeletedUserInfoIfNeeded(list);
            return list;
        }
}
