/*
 * Holds one course-calendar entry, and hands the formatting of target_time to
 * DateUtils2.normalizeWeekDate.
 */
package com.fennovo.course.data.bean.questionnaire

import app.text.DateUtils2

class SkCourseCalItemBean(
    // 目标时间
    var target_time: String,
    // 描述
    var desc: String,
    // 是否为今日
    var is_today: Int,
    // 是否有权限查看，lock_status 为 1 表示已解锁有权限查看，其它为 没有权限查看
    var lock_status: String
) {
    fun formatTargetTime(): String {
        return DateUtils2.normalizeWeekDate(target_time)
    }

    // 没有权限查看逻辑
    fun isLocked(): Boolean {
        // Only the exact string "1" unlocks, so "01", " 1" or "" all count as locked.
        return lock_status != "1"
    }
}
