/*
 * Holds one calendar target with its optional list of child steps and its own lock flag.
 */
package com.fennovo.course.data.bean.questionnaire

class SkCourseCalItemV2Bean(
    // 目标时间
    var target_time: String,
    // 目标名称
    var target_name: String,
    var step_datas: MutableList<SkCourseCalItemV2ChildBean>? = null,
    // 是否有权限查看，lock_status 为 1 表示已解锁有权限查看，其它为 没有权限查看
    var lock_status: String
) {
    // 没有权限查看逻辑
    fun isLocked(): Boolean {
        // Locked unless lock_status is exactly "1"; child steps keep separate flags checked on
        // their own.
        return lock_status != "1"
    }
}
