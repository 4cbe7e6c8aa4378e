/*
 * Fills MyVIPViewModel's price lists from a loaded VipPrice list. updatePriceState creates one per
 * request, saying which list it loads and whether a local activity applies. It writes through the
 * companion accessors and preselects the first sale price. It posts the price row and "success"
 * only when that list belongs to the mode currently shown. A null or empty response changes
 * nothing.
 */
package com.fennovo.jizhang.module.vipnew

import com.fennovo.jizhang.module.vip.VipPrice

/**
 * 价格列表回调处理
 * 根据是否为免广告价格来构建价格数据
 */
internal class PriceListCallback(
    private val model: MyVIPViewModel,
    private val isNoAd: Boolean,
    private val localHasAct: Boolean
) : (List<VipPrice>?) -> Unit {
    override fun invoke(priceList: List<VipPrice>?) {
        handlePriceList(priceList)
    }

    private fun handlePriceList(priceList: List<VipPrice>?) {
        if (priceList == null || priceList.isEmpty()) {
            return
        }
        val list: List<VipPrice> = priceList
        if (isNoAd) {
            // 免广告价格列表
            MyVIPViewModel.priceItemsOf(model).clear()
            var isSaleDone = false
            for (vipPrice in list) {
                // Only the first sale price is preselected: prices [normal, sale, sale] get false,
                // true, false.
                val isSelected = !isSaleDone && vipPrice.isSale
                MyVIPViewModel.priceItemsOf(model).add(
                    VipItem.PriceOption(
                        vipPrice.id,
                        vipPrice,
                        isSelected,
                        isNoAd
                    )
                )
                if (vipPrice.isSale) {
                    isSaleDone = true
                }
            }
            // Both lists load together; only the list of the shown mode posts its row and the
            // "success" signal.
            if (model.isNoAdMode()) {
                model.getPriceIndexLiveData().postValue(model.resolvePriceIndex())
                model.getToastLiveData().postValue("success")
            }
        } else {
            // 普通价格列表
            MyVIPViewModel.setHasLocalActOf(model, localHasAct)
            MyVIPViewModel.privilegeItemsOf(model).clear()
            var isSaleDone = false
            var matchedLocalAct = false
            for (vipPrice in list) {
                val isSelected = !isSaleDone && vipPrice.isSale
                MyVIPViewModel.privilegeItemsOf(model).add(
                    VipItem.PriceOption(
                        vipPrice.id,
                        vipPrice,
                        isSelected,
                        isNoAd,
                        vipPrice.isAct
                    )
                )
                if (vipPrice.isSale) {
                    isSaleDone = true
                }
                // True only when the preselected sale price is also an activity price.
                if (isSelected && vipPrice.isAct) {
                    matchedLocalAct = true
                }
            }
            if (!model.isNoAdMode()) {
                model.getPriceIndexLiveData().postValue(MyVIPViewModel.computePriceIndex(model, matchedLocalAct))
                model.getToastLiveData().postValue("success")
            }
        }
    }
}
