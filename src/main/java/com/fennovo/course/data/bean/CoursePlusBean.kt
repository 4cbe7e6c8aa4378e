package com.fennovo.course.data.bean

import com.fennovo.jizhang.utils.DateUtils2
import java.io.Serializable

/**
 * 课程付费界面相关字段封装
 * [is_buy] 是否购买（0：没购买，1：已购买）
 * [content] 课程详细介绍
 * [course_id] 课程id
 * [course_img] 课程封面
 * [course_name] 课程名称
 * [sale_price] 优惠价
 * [banban_status] 绑班状态(0 未绑班, 1 已绑班)
 * [buy_desc] 付费课程描述
 * [buy_notice] 购买须知
 * [class_name] 班级名称
 * [course_select_time] 选品时间
 */
class CoursePlusBean(var is_buy:String,
                     var status:String,
                     var is_end:String,
                     var content:String,
                     var course_img:String,
                     var sale_price:String,
                     var course_desc:String,
                     var buy_notice:String,
                     var course_name:String,
                     var class_name:String,
                     var course_id:Int,
                     var course_select_id:String,
                     var course_select_time:String,
                     var banban_status:Int,
                     var buy_desc:String,
                     var order_img:String,
                     var start_groups: List<groupsInfoBean>,
                     var chapter_info: List<ChapterInfoBean>) : Serializable {

    /**
     * Recomputed from course_select_time on every read and has no backing field, so it is never
     * serialized. Java serialization writes every other field, so the groupsInfoBean and
     * ChapterInfoBean elements must also be Serializable.
     */
    val selectTime:String
        get() = DateUtils2.getOrderConfirmTime(course_select_time)

}
