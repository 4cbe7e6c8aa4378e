package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.module.personal.PersonalInfo;

public interface BudgetDao {
    void recordUsage(String uid, PersonalInfo info);

    void deleteRecordsByUid(String uid);

    /**
     * Unlike recordUsage and deleteOlderRecords, countRecords hands an int result back to the caller.
     */
    int countRecords(String uid, PersonalInfo info, int flag);

    void deleteOlderRecords(String uid);
}
