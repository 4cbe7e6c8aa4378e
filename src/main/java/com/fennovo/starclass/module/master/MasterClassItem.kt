/*
 * Turns MasterClassData from the network layer into view-ready items. The companion factory copies
 * the raw fields one to one, and createList maps a whole list response. The getters then format
 * those fields into display text for binding.
 */
package com.fennovo.starclass.module.master

import android.text.TextUtils
import com.fennovo.starclass.net.data.MasterClassData
import com.fennovo.starclass.net.data.MasterClassListResp

class MasterClassItem(
    private var id: String?,
    private var listPagePic: String?,
    private var steerImg: String?,
    private var title: String?,
    private var description: String?,
    private var buyNumber: String?,
    private var buyPrice: String?,
    private var lessonNum: String?,
    private var isBuy: String?
) {
    companion object MasterClassItemFactory {
        fun create(data: MasterClassData): MasterClassItem {
            return MasterClassItem(
                data.id,
                data.list_page_pic,
                data.steer_img,
                data.title,
                data.description,
                data.buy_number.toString(),
                data.buy_price,
                data.lesson_num,
                data.is_buy
            )
        }

        /**
         * A null response yields an empty list rather than null, so callers can bind the result
         * directly.
         */
        fun createList(data: MasterClassListResp.MasterClassListData?): List<MasterClassItem> {
            var result = ArrayList<MasterClassItem>()
            data?.let {
                for (subData in it.list) {
                    result.add(MasterClassItemFactory.create(subData))
                }
            }
            return result
        }
    }

    fun getSteerImg(): String? {
        return steerImg
    }

    fun getId(): String? {
        return id
    }

    fun getDescription(): String? {
        return description
    }

    fun getListPagePic(): String? {
        return listPagePic
    }

    fun getTitle(): String? {
        return title
    }


    /**
     * A null or empty lessonNum gives an empty string; otherwise lessonNum is placed between fixed
     * prefix and suffix text.
     */
    fun getLessonText(): String {
        return if (TextUtils.isEmpty(lessonNum)) {
            ""
        } else {
            "共" + lessonNum + "课"
        }
    }

    fun getPriceText(): String {
        return if (TextUtils.isEmpty(lessonNum)) {
            "¥" + buyPrice
        } else {
            "¥" + buyPrice
        }
    }

    /**
     * Only a non-null value other than "0" counts as bought: null gives false and "0" gives false,
     * while "1" or even "" gives true.
     */
    fun isBought(): Boolean {
        return isBuy?.let {
            it != "0"
        } ?: false
    }

    fun getBuyCountText(): String {
        return buyNumber + "人已购买"
    }
}
