/*
 * Holds a response with a week block and a task list; every field is nullable, and text and status
 * fields default to empty or zero.
 */
package com.fennovo.jizhang.net.resp

class ExperienceVIPActivityBean(
    var valid_ad: ArrayList<Int>? = null, var week_data: WeekData? = null,
    var task_data: ArrayList<TaskData>? = null
) {

    class WeekData(
        var week_num: Int? = null,
        var sw_date: String? = "",
        var ew_date: String? = "",
        var items: ArrayList<Int>? = null
    )

    /**
     * Each task's status, is_icon and operate default to 0 when omitted.
     */
    class TaskData(
        var task_id: Long? = null,
        var title: String? = "",
        var subtitle: String? = "",
        var status: Int? = 0,
        var status_txt: String? = "",   //状态文案
        var is_icon: Int? = 0,  //icon
        var operate: Int? = 0

    )
}
