/*
 * Holds one master class with every field as a nullable string, including numeric-looking ones
 * such as id, lesson_num and the prices, and offers an emptiness check plus a toString listing all
 * fields.
 */
package com.fennovo.starclass.net.data

import android.text.TextUtils

class MasterClassData(
    var description: String?,
    var list_page_pic: String?,
    var buy_page_pic: String?,
    var make_price: String?,
    var corp: String?,
    var buy_price: String?,
    var id: String?,
    var steer_img: String?,
    var is_buy: String?,
    var title: String?,
    var buy_number: String?,
    var lesson_num: String?,
    var uuid: String?,
    var model_name: String?
) {
    /**
     * True only when both id and title are null or empty; for example id "" with title null gives
     * true, while a title alone gives false.
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(id) && TextUtils.isEmpty(title)

    override fun toString(): String {
        return "MasterClassData(description=$description, list_page_pic=$list_page_pic, buy_page_pic=$buy_page_pic, make_price=$make_price, corp=$corp, buy_price=$buy_price, id=$id, steer_img=$steer_img, is_buy=$is_buy, title=$title, buy_number=$buy_number, lesson_num=$lesson_num, uuid=$uuid, model_name=$model_name)"
    }

}
