/*
 * Declares the alarm storage operations: streams of the alarm list and of the alarm count, and
 * deletion of one alarm or all alarms.
 */
package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.db.bean.AlarmBean;

import io.reactivex.Observable;

import java.util.List;

public interface AlarmRepository {
    Observable<List<AlarmBean>> loadAlarms();//监听闹钟变化
    Observable<Integer> countAlarms();
    void delete(AlarmBean alarmBean);
    void deleteAll();
}
