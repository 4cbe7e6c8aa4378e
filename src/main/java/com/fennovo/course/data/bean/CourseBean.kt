/*
 * Holds one course's display fields as strings and formats them into labels; it is Serializable so
 * it can be passed whole.
 */
package com.fennovo.course.data.bean

import java.io.Serializable

class CourseBean(var course_name:String, var course_img:String, var ori_img:String,
                 var has_buy_img:String ,

                 var discount_img:String ,
                 var course_desc:String ,var origin_price:String , var sale_price:String ,
                 var is_buy:String ,
                 var course_id:String , var chapter_num:String , var plus_type : Int,
                 var is_end : Int, var is_plus : String) : Serializable{

    /**
     * Prefixes the raw string without parsing it, so "99" becomes "¥ 99".
     */
    fun formatOriginPrice():String {
        return "¥ $origin_price"
    }


    // 是否是已买 直接买
    fun isBoughtBuy():Boolean {
        // Any is_buy other than exactly "0" counts as bought, so both "1" and "2" return true.
        return is_buy != "0"
    }

    fun formatSalePrice():String {
        return "¥ $sale_price"
    }

    /**
     * With chapter_num "12" this yields "共12讲".
     */
    fun getChapterStr():String {
        return "共${chapter_num}讲"
    }
}
