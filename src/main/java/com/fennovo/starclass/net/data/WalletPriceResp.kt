/*
 * Price entry with zero defaults; unlike the other models, it doesn't extend NetResp.
 */
package com.fennovo.starclass.net.data

class WalletPriceResp {
    var id = 0
    var price: Long = 0
    var always = 0
    var is_sale = 0
    var continue_price = 0
    var title: String? = null
}
