package com.fennovo.course.data.bean

import app.text.DateUtils2
import java.io.Serializable

/**
 * 我的订单、订单详情
 * [course_name] 订单名称(课程名称)
 * [price] 订单支付价格
 * [status] 订单支项状态
 * [order_time] 订单支付时间
 * [order_no] 订单号
 */
class OrderBean(var course_name:String,
                var course_img:String,
                var price:String,
                var status:String,
                var order_time:String,
                var order_no:String):Serializable{

    fun formatOrderNo() = "订单号：$order_no"
    /**
     * order_time goes through DateUtils2.normalizeDotDateTime before the label is added.
     */
    fun formatOrderTime() = "支付时间：${DateUtils2.normalizeDotDateTime(order_time)}"
    /**
     * Uses the half-width ¥, unlike the full-width ￥ in CourseIndexInfo.
     */
    fun formatPrice() = "¥$price"
}
