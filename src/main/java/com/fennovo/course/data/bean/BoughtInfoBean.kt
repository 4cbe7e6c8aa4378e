/*
 * Carries one page of CourseBean items along with an offset and a has_more flag held as Int.
 */
package com.fennovo.course.data.bean

class BoughtInfoBean(var offset:Int, var has_more:Int, var data : List<CourseBean>)
