/*
 * Holds the data for a diploma or certificate and formats two of its fields for display. The date
 * goes through DateUtils2.normalizeDotDate, and the description is given a leading indent.
 */
package com.fennovo.course.data.bean

import app.text.DateUtils2

class SkDiplomaBean(
        nickname: String,
        account_header: String,
        diploma_date: String,
        course_name: String,
        diploma_desc: String) {

    var nickname = ""
    var account_header = ""
    var diploma_date: String = ""
    var course_name = ""
    var diploma_desc = ""

    fun formatDiplomaDate(): String {
        return DateUtils2.normalizeDotDate(this.diploma_date)
    }
    /**
     * Prepends eight spaces, so an empty description yields eight spaces.
     */
    fun getDesc():String{
        return "        " + this.diploma_desc
    }

    init {
        this.nickname = nickname
        this.account_header = account_header
        this.diploma_date = diploma_date
        this.course_name = course_name
        this.diploma_desc = diploma_desc
    }
}
