/*
 * Pairs the single CourseBean in index_course with a list of ModelCourseBean entries.
 */
package com.fennovo.course.data.bean

class CaifuIndexBean(var index_course:CourseBean, var model_course:List<ModelCourseBean>)
