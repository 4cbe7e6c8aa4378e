/*
 * Holds an image URL with its width and height, both defaulting to 0.
 */
package com.fennovo.course.data.bean.questionnaire

class SkCourseRulesBean(
    var img_url: String = "",
    var width: Int = 0,
    var height: Int = 0
)
