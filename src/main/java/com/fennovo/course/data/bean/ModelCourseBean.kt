/*
 * Groups a list of CourseBean entries under one model_name.
 */
package com.fennovo.course.data.bean

class ModelCourseBean(var model_name:String, var model_courses:List<CourseBean>) {
}
