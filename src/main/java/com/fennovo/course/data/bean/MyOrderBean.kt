/*
 * Wraps one batch of OrderBean entries with its offset and has_more integers.
 */
package com.fennovo.course.data.bean

class MyOrderBean(var offset: Int, var has_more: Int, var data: List<OrderBean>) {
}
