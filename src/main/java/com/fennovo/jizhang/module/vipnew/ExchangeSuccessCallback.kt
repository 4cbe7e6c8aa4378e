/*
 * Success handler for exchangeVipCode: shows the message only when non-empty, then always posts
 * "success" to the exchange status.
 */
package com.fennovo.jizhang.module.vipnew

/**
 * 兑换成功回调处理
 */
internal class ExchangeSuccessCallback(
    private val model: MyVIPViewModel
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) {
            model.showMessage(message)
        }
        model.getExchangeStatusLiveData().postValue("success")
    }
}
