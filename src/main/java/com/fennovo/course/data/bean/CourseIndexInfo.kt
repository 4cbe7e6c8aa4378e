/*
 * Carries a course summary whose fields default to empty strings, plus an emptiness check and
 * yuan-prefixed price labels.
 */
package com.fennovo.course.data.bean

/**
 * 课程概览信息
 * [title] 标题
 * [desc] 描述信息
 * [chapter_number] 课程章节数
 * [origin_price] 原价
 * [sale_price] 优惠价
 * [img] 课程封面
 */
class CourseIndexInfo(var title:String = "",
                      var desc:String = "",
                      var chapter_number:String = "",
                      var origin_price:String = "",
                      var sale_price:String = "",
                      var img:String = "") {

    fun isEmpty():Boolean{
        // chapter_number and img are not checked, so a summary holding only those still counts as
        // empty.
        return title.isNullOrEmpty() && desc.isNullOrEmpty() && origin_price.isNullOrEmpty()
                && sale_price.isNullOrEmpty()
    }

    fun originPrice():String{
        // An empty origin_price yields just "￥".
        return "￥$origin_price"
    }

    fun salePrice():String{
        return "￥$sale_price"
    }

}
