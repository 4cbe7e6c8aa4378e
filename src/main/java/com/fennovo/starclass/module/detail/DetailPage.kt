/*
 * Wraps the detail response into one page object: the list rows from
 * DetailItemData.buildDetailItems plus page-level fields copied from the response, with the
 * numeric id turned into a string.
 */
package com.fennovo.starclass.module.detail

import com.fennovo.starclass.net.data.ClassDetailResp

class DetailPage(
    val items: List<DetailItemData>,
    val id: String?,
    val title: String?,
    val description: String?,
    val listPagePic: String?,
    val buyPagePic: String?,
    val steerImg: String?,
    val buyPrice: String?,
    val makePrice: String?,
    private val isBuy: String?,
) {

    /**
     * Any value but "0", null included, reads as bought.
     */
    fun isBuy(): Boolean {
        return isBuy != "0"
    }

    companion object Factory {
        /**
         * A null detail still gives a page, with no rows and every other field null.
         */
        fun create(detail: ClassDetailResp.ClassDetail?): DetailPage {
            val list = DetailItemData.buildDetailItems(detail)
            var idString: String? = null
            if (detail?.id != null) {
                idString = detail.id.toString()
            }

            return DetailPage(
                list,
                idString,
                detail?.title,
                detail?.description,
                detail?.list_page_pic,
                detail?.buy_page_pic,
                detail?.steer_img,
                detail?.buy_price,
                detail?.make_price,
                detail?.is_buy
            )
        }
    }
}
