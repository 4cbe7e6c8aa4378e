/*
 * Groups nickname, account_header, card_url, rank_number and finish_number with the course and
 * chapter names, all as strings.
 */
package com.fennovo.course.data.bean

class SkAchievementBean(var nickname: String,
                        var account_header: String,
                        var card_url: String,
                        var rank_number: String,
                        var finish_number: String,
                        var course_name:String,
                        var chapter_name:String) {
}
