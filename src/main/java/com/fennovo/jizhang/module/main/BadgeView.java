/*
 * Declares the view callbacks for badge loading: showing and hiding a loading state and displaying
 * fetched badge data.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.net.resp.BadgeBean;

public interface BadgeView extends BaseView {

    void showLoading();

    void hideLoading();

    void showBadgeInfo(BadgeBean badgeBean);
}
