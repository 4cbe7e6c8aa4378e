/*
 * Models a class-detail response as nested layers: the response holds ClassDetailData, which pairs
 * one ClassDetail with a number string, and ClassDetail in turn nests Intro sections, an Author
 * and a list of Article entries. The only logic is Author.isEmpty.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class ClassDetailResp(val data: ClassDetailData) : NetResp() {
    class ClassDetailData(val data: ClassDetail, val number: String)

    class ClassDetail {
        var id: Int? = 0
        var title: String? = null
        var description: String? = null
        var list_page_pic: String? = null
        var buy_page_pic: String? = null
        var make_price: String? = null
        /**
         * Non-null Int defaulting to 1, whereas MasterClassData and MyClassDataItem keep corp as a
         * nullable string.
         */
        var corp = 1
        var buy_price: String? = null
        var uuid: String? = null
        var model_id: String? = null
        var is_buy: String? = null
        var buy_number: String? = null
        var articles: List<Article>? = null
        var steer_img: String? = null
        var lesson_num = 0
        var intro: List<Intro>? = null
        var author_id: String? = null
        var author: Author? = null

        class Intro {
            var key: String? = null
            /**
             * Backticks are needed because val is a Kotlin keyword.
             */
            var `val`: String? = null
            var items: List<ItemsBean>? = null

            class ItemsBean {
                var type: String? = null
                var `val`: String? = null
            }
        }

        class Author {
            var name: String? = null
            var photo: String? = null
            var description: String? = null
            /**
             * True only when all three fields are null; an empty string in any of them counts as
             * present and makes this false.
             */
            val isEmpty: Boolean
                get() = photo == null && description == null && name == null
        }

        class Article {
            var title: String? = null
            var uuid: String? = null
            var publish_time: String? = null
            /**
             * These flags default to an empty string rather than null.
             */
            var is_free: String? = ""
            var is_read: String? = ""
            var is_listen: String? = ""
            var is_sound: String? = ""
            var duration: Long? = 0
            var host: String? = null
            var preview: String? = ""
        }
    }
}
