package com.fennovo.course.data.bean

/**
 * Answer of the course-valid check; no field of it is read.
 */
class CourseValidBean
