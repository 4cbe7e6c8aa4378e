/*
 * Contract for the badge screen's presenter, which adds one request that loads the badges.
 */
package com.fennovo.jizhang.module.badge;

import com.fennovo.jizhang.base.contract.BasePresenter;

public interface BadgePresenter extends BasePresenter {
    void loadBadgeList();
}
