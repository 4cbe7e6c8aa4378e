/*
 * Wraps one row of a lucky-code detail list as a view-type number plus an untyped content payload.
 * The companion factories build rows from a LuckyCodeDetail. ImagePrice, Progress, BuyTitle and
 * Result each hold one row type's fields and turn them into display text. Code rows are read back
 * as plain Strings through contentCodeStr or contentStr. Because content is Any?, whoever renders
 * a row must cast it to the class that matches its type.
 */
package com.fennovo.jizhang.module.reward.bean

import com.fennovo.jizhang.utils.SpanUtils

class LuckyCodeDetailItem(
    var type: Int,
    var content: Any?
) {

    companion object {
        //第1个视图
        const val VIEW_TYPE_IMAGE_PRICE = 1

        //第2个视图
        const val VIEW_TYPE_PROGRESS = 2

        //第3个视图
        const val VIEW_TYPE_DESCRIPTION = 3

        //第4个视图
        const val VIEW_TYPE_BUY_TITLE = 4

        /**
         * Types 5 and 6 have no factory here, and contentCodeStr and contentStr only read content
         * when it is a String.
         */
        const val VIEW_TYPE_BUY_CODE = 5

        const val VIEW_TYPE_BUY_CODE_THE_LAST = 6

        const val VIEW_TYPE_RESULT = 7


        fun createImagePriceItem(data: LuckyCodeDetail): LuckyCodeDetailItem {
            return LuckyCodeDetailItem(VIEW_TYPE_IMAGE_PRICE, ImagePrice(data.img, data.name, data.price))
        }

        fun createProgress(data: LuckyCodeDetail): LuckyCodeDetailItem {
            return LuckyCodeDetailItem(
                VIEW_TYPE_PROGRESS,
                Progress(data.join_users, data.remain_num, data.total_num)
            )
        }

        /**
         * buyCount is taken as the number of entries in own_codes rather than from a separate
         * count field.
         */
        fun createBuyTitle(data: LuckyCodeDetail): LuckyCodeDetailItem {
            return LuckyCodeDetailItem(
                VIEW_TYPE_BUY_TITLE,
                BuyTitle(data.status, data.own_codes.size, data.period_id)
            )
        }

        /**
         * Unlike the other factories, this stores data.prize_result as given without wrapping it
         * in a new object.
         */
        fun createResult(data: LuckyCodeDetail): LuckyCodeDetailItem {
            return LuckyCodeDetailItem(
                VIEW_TYPE_RESULT,
                data.prize_result
            )
        }
    }


    class ImagePrice(var img: String = "", var name: String = "", var price: Int = 0) {
        /**
         * Builds price + "积分=" + "1夺宝码" and passes two ranges to SpanUtils.sizeRange with 11,
         * leaving the price digits and the "1" outside both; price 50 gives "50积分=1夺宝码", with
         * ranges 2 to 5 and 6 to 9.
         */
        fun priceDes(): CharSequence {
            val priceText = price.toString()
            val pointsSized = SpanUtils.sizeRange(StringBuilder().apply {
                append(priceText)
                append("积分=")
                append("1夺宝码")
            }, priceText.length, priceText.length + 3, 11)
            // The extra +1 skips the "1", so only "夺宝码" falls in this second range.
            return SpanUtils.sizeRange(pointsSized, priceText.length + 3 + 1, pointsSized.length, 11)
        }
    }

    class Progress(var join_users: Int = 0, var remain_num: Int = 0, var total_num: Int = 0) {

        fun remainStr(): String {
            return remain_num.toString()
        }

        fun totalStr(): String {
            return "/$total_num"
        }

        /**
         * Share already taken, computed as (total - remain) / total; total 100 with 25 remaining
         * gives 0.75, and total 0 returns 0 instead of dividing by zero.
         */
        fun progress(): Float {
            return if (total_num == 0) {
                0F
            } else {
                (total_num - remain_num).toFloat() / total_num
            }
        }

        fun joinDesc(): String {
            return "已有" + join_users + "人次参与"
        }
    }

    class BuyTitle(var status: Int = 0, var buyCount: Int = 0, var period: Int = 0) {

        fun title(): String {
            return "我已兑换" + buyCount + "个夺宝码"
        }

        fun periodStr(): String {
            return "期号：$period"
        }

    }

    class Result(
        var status: Int = 0,
        var period_id: Int = 0,
        var release_time: String = "",
        var avatar: String = "",
        var nick_name: String = "",
        var prize_code: String = ""
    ) {
        /**
         * Only prize_code decides this, so other fields may be filled while it still returns
         * false.
         */
        fun isNotEmpty(): Boolean {
            return prize_code.isNotEmpty()
        }

        /**
         * Status 1 selects the past-draw title and also turns on showRecords; any other status
         * counts as the current draw.
         */
        fun title(): String {
            return if (status == 1) {
                "往期揭晓"
            } else {
                "本期揭晓"
            }
        }

        fun showRecords(): Boolean {
            return status == 1
        }

        fun period(): String {
            return "期号：$period_id"
        }

        fun time(): String {
            return "开奖时间：$release_time"
        }

        fun prize(): String {
            return "中奖号码：$prize_code"
        }
    }

    /**
     * Null or non-String content yields "" rather than a bare prefix.
     */
    fun contentCodeStr(): String {
        var str = ""
        (content as? String)?.let {
            str = "夺宝码：$it"
        }
        return str
    }

    fun contentStr(): String {
        return content as? String ?: ""
    }

}
