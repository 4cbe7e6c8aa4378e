package com.fennovo.currency.app.net.resp

import com.fennovo.common.net.resp.NetResp
import com.fennovo.currency.app.data.Currency

/**
 * Rates of all currencies against the base currency; also the form the list is cached in.
 */
class NetResponseCurrencyList : NetResp() {

    lateinit var data: CurrencyListBean

    class CurrencyListBean {
        // Code and name of the base currency, e.g. "CNY" / "人民币".
        var currency: String = ""
        var name: String = ""
        // Code → currency; rate is how much of it one base unit buys.
        var list: MutableMap<String, Currency>? = null
    }
}
