/*
 * Gives every special-offer page callback an empty body on top of NoOpVipActionListener. A
 * listener can subclass it and override only the events it handles, and any call that is not
 * overridden does nothing.
 */
package com.fennovo.jizhang.module.vipnew.activities

import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.module.vipnew.NoOpVipActionListener

open class SpecialOfferCallbackAdapter : NoOpVipActionListener() {
    override fun onPayClick() {
    }

    open fun onPageSelected(position: Int) {
    }

    open fun onPrivilegeClick(item: SharkVipPrivilegeTypeV2) {
    }

    override fun setAutoRenew(autoRenew: Boolean) {
    }

    override fun showLoading() {
    }

    open fun onScrollChanged(offset: Int) {
    }

    override fun hideLoading() {
    }

    override fun showError() {
    }

    open fun showAgreementError() {
    }

    open fun refreshStatistics() {
    }

    /**
     * There are two price-click overloads: one takes the adapter's offer row and the other a
     * VipItem price option. Overriding one does not catch calls made to the other.
     */
    open fun onPriceItemClick(position: Int, item: VIPSpecialOfferAdapter.OfferItem?) {
    }

    open fun onPriceItemClick(price: VipItem.PriceOption, position: Int) {
    }

    open fun onCloseClick() {
    }

    open fun onServiceClick() {
    }

    open fun onRulesClick() {
    }
}
