package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.module.personal.PersonalInfo;

public interface BudgetDao {
    void save(String uid, PersonalInfo info);

    void deleteByUid(String uid);

    /**
     * Unlike save and clear, update hands an int result back to the caller.
     */
    int update(String uid, PersonalInfo info, int flag);

    void clear(String uid);
}
