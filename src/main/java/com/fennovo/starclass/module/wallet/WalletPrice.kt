/*
 * Holds one price option with its id and title, and builds these objects from server responses.
 * fromResponses keeps the input order, returns one entry per response, and returns an empty list
 * for a null input.
 */
package com.fennovo.starclass.module.wallet

import com.fennovo.starclass.net.data.WalletPriceResp

class WalletPrice(
    private val priceId: Int,
    private val title: String?,
    price: Long,
    highlighted: Boolean = false
) {

    fun setHighlighted(highlighted: Boolean) {
    }


    fun getPriceId(): Int {
        return priceId
    }

    fun getTitle(): String? {
        return title
    }

    companion object {

        fun fromResponses(list: List<WalletPriceResp>?): List<WalletPrice> {
            val prices = ArrayList<WalletPrice>()
            if (list != null) {
                // withIndex supplies each response's position, so pos counts from 0 in input
                // order.
                for ((pos, priceResp) in list.withIndex()) {
                    val price = WalletPrice(priceResp.id, priceResp.title, priceResp.price, false)
                    if (pos == 2) price.setHighlighted(true)
                    prices.add(
                        WalletPrice(
                            priceResp.id, priceResp.title, priceResp.price, false
                        )
                    )
                }
            }
            return prices
        }
    }
}
