/*
 * Response wrapping a list of MyClassDataItem entries together with a non-null number string.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class MyClassResp(var data: MyClassData) : NetResp() {
    class MyClassData(var list: List<MyClassDataItem>, var number: String)
    class MyClassDataItem {
        var id: String? = null
        var uuid: String? = null
        var title: String? = null
        var description: String? = null
        var list_page_pic: String? = null
        var buy_page_pic: String? = null
        var make_price: String? = null
        var corp: String? = null
        var buy_price: String? = null
        var steer_img: String? = null
        /**
         * The only non-null field in the item; it defaults to 0 while every other field starts as
         * null.
         */
        var lesson_num = 0
    }
}
