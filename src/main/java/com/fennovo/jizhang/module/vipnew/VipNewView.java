/*
 * Declares the view side of the VIP screen. A caller drives loading, error, empty, price, group,
 * agreement and privilege display through these methods. Only showPriceList has a default body, so
 * implementers must supply every other method.
 */
package com.fennovo.jizhang.module.vipnew;

import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;

/**
 * VIp
 */
public interface VipNewView {
    void showTabIndex(int rewardType);

    void showPrivilegeType(SharkVipPrivilegeTypeV2 privilegeTypeV2);

    void setAutoRenew(boolean autoRenew);

    void showError();

    void showPrice(int position);

    void showEmpty();

    void hideLoading();

    void refreshPrivileges();

    void showLoading();

    void showExperienceEntry();

    void showGroup(VipItem.PriceOption priceOption, int position);

    void onPayClick();

    void showAgreement();

    void dismissDialog();

    /**
     * Opens the full price list; views without one ignore it.
     */
    default void showPriceList() {
    }
}
