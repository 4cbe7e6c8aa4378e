/*
 * Success handler passed to buyAlipay when beginPayment has an Activity: calls
 * setPayPending(false), then posts a "success" Result with the message, isPurchased true and the
 * option's isDiscounted as isFromAct.
 */
package com.fennovo.jizhang.module.vipnew

import android.app.Activity

/**
 * 购买成功回调处理：结束支付状态并发布成功结果
 */
internal class PurchaseSuccessWithAct(
    private val option: VipItem.PriceOption,
    private val model: MyVIPViewModel,
    private val activity: Activity
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        model.setPayPending(false)
        model.getResultLiveData().postValue(
            MyVIPViewModel.Result(
                "success",
                message,
                true,
                option.isDiscounted()
            )
        )
    }
}
