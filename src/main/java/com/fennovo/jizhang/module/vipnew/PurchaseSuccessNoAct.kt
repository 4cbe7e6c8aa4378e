/*
 * Success handler passed to buyWechat by beginPayment: calls setPayPending(false), then posts a
 * "success" Result with the message, isPurchased false and isDiscounted as isFromAct.
 */
package com.fennovo.jizhang.module.vipnew

/**
 * 购买成功回调处理：结束支付状态并发布成功结果
 */
internal class PurchaseSuccessNoAct(
    private val option: VipItem.PriceOption,
    private val model: MyVIPViewModel
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        model.setPayPending(false)
        model.getResultLiveData().postValue(
            MyVIPViewModel.Result(
                "success",
                message,
                false,
                option.isDiscounted()
            )
        )
    }
}
