/*
 * Serializable pair of a group id and its start time, both kept as strings.
 */
package com.fennovo.course.data.bean

import java.io.Serializable

class groupsInfoBean (
    var group_id: String, var start_time: String
):Serializable
