/*
 * Failure handler for exchangeVipCode: shows the given message, or a retry prompt when it is null
 * or empty, then posts "failed".
 */
package com.fennovo.jizhang.module.vipnew

/**
 * 兑换失败回调处理
 */
internal class ExchangeFailedCallback(
    private val model: MyVIPViewModel
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message.isNullOrEmpty()) {
            model.showMessage("兑换失败，请重试")
        } else {
            model.showMessage(message)
        }
        model.getExchangeStatusLiveData().postValue("failed")
    }
}
