package com.fennovo.jizhang.module.vipnew.activities

import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.module.vipnew.VipNewView

/**
 * Gives every VipNewView callback an empty body so subclasses override only the events they
 * handle.
 */
open class SpecialOfferCallbackAdapter : VipNewView {
    override fun onPayClick() {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPrivilegeClick(item: SharkVipPrivilegeTypeV2) {
    }

    override fun setAutoRenew(autoRenew: Boolean) {
    }

    override fun showLoading() {
    }

    override fun onScrollChanged(offset: Int) {
    }

    override fun hideLoading() {
    }

    override fun showError() {
    }

    override fun showAgreementError() {
    }

    override fun refreshStatistics() {
    }

    /**
     * Not part of VipNewView; subclasses receive offer taps here, and the default ignores them.
     */
    open fun onOfferPriceClick(position: Int, item: VIPSpecialOfferAdapter.OfferItem?) {
    }

    override fun onPriceItemClick(price: VipItem.PriceOption, position: Int) {
    }

    override fun onCloseClick() {
    }

    override fun onServiceClick() {
    }

    override fun onRulesClick() {
    }
}
