/*
 * Holds one course's detail fields with its image list and chapters, where each ChapterInfoBean
 * nests its own ChapterListBean list.
 */
package com.fennovo.course.data.bean

/**
 * buy_status is a String while is_buy is an Int, so each must be checked by its own type.
 */
class CourseDetailBean(var buy_status: String,
                       var course_id: String,
                       var image_list: List<ImageBean>, var start_time: String,
                       var sale_price: String,
                       var origin_price: String,
                       var title: String, var desc: String,
                       var class_name: String, var course_name: String,
                       var course_img: String, var content: String,
                       var is_end: Int, var status: Int, var is_buy : Int,
                       var chapter_info: List<ChapterInfoBean>)
