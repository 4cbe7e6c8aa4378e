/*
 * Failure handler passed to buyWechat by beginPayment: posts a "failed" Result with the message,
 * isPurchased false and the option's isDiscounted as isFromAct.
 */
package com.fennovo.jizhang.module.vipnew

/**
 * 购买失败回调处理：发布失败结果
 */
internal class PurchaseFailedNoAct(
    private val option: VipItem.PriceOption,
    private val model: MyVIPViewModel
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        model.getResultLiveData().postValue(
            MyVIPViewModel.Result(
                "failed",
                message,
                false,
                option.isDiscounted()
            )
        )
    }
}
