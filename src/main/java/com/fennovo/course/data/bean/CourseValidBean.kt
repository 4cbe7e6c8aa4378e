package com.fennovo.course.data.bean

/**
 * Answer of the course-valid check; status "1" means the course can still be bought.
 */
class CourseValidBean {
    var status: String? = null
}
