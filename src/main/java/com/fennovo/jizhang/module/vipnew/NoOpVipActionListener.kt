/*
 * Gives every VipNewView callback an empty body, so a subclass can override only the callbacks it
 * needs and silently ignore all the others.
 */
package com.fennovo.jizhang.module.vipnew

import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

/**
 * VipNewView 的空实现，按需覆写。
 */
open class NoOpVipActionListener : VipNewView {
    override fun setAutoRenew(autoRenew: Boolean) = Unit
    override fun showTabIndex(index: Int) = Unit
    override fun showPrice(index: Int) = Unit
    override fun showPrivilegeType(item: SharkVipPrivilegeTypeV2) = Unit
    override fun refreshPrivileges() = Unit
    override fun showEmpty() = Unit
    override fun showError() = Unit
    override fun showExperienceEntry() = Unit
    override fun onPayClick() = Unit
    override fun showLoading() = Unit
    override fun hideLoading() = Unit
    override fun showAgreement() = Unit
    override fun dismissDialog() = Unit
    /**
     * showGroup receives a price option and its list position, but here it does nothing with
     * either of them.
     */
    override fun showGroup(priceOption: VipItem.PriceOption, position: Int) = Unit
}
