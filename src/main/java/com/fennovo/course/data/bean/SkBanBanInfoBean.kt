/*
 * Holds banban_qrcode and banban_wxid together with the related course_name.
 */
package com.fennovo.course.data.bean

class SkBanBanInfoBean(var banban_qrcode:String, var banban_wxid:String, var course_name:String) {
}
