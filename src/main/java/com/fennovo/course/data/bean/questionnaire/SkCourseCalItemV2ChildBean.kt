package com.fennovo.course.data.bean.questionnaire

class SkCourseCalItemV2ChildBean(
    // 步骤名称
    var name: String,
    // 步骤描述
    var desc: String,
    // 是否有权限查看，lock_status 为 1 则表示已解锁有权限查看，其它为 没有权限查看
    var lock_status: String
) {
    // 没有权限查看逻辑
    fun isLocked(): Boolean {
        // Each step locks on its own; only exactly "1" unlocks it.
        return lock_status != "1"
    }
}
