/*
 * Groups one page's exercise list with its badge status, last-chapter flag and next chapter id.
 */
package com.fennovo.course.data.bean.exercises

class SkExercisesPageBean(
    // 用户勋章获得状态
    var badge_status: Int = 0,
    // 是否最后一章
    var is_last: Int = 0,
    // 下一章节 id
    var next_ch_id: Int = 0,
    var question_list: List<SkExercisesBean>
)
