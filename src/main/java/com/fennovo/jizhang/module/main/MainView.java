/*
 * Declares what a main screen exposes: badge toggles, loading, VIP activity display and dialogs,
 * messages and tab refresh. It also declares two asynchronous queries that answer through
 * MainPresenter callbacks.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.base.theme.BasePresenter;
import com.fennovo.jizhang.net.resp.VIPActiveBean;

public interface MainView extends BasePresenter {

    void initViews();

    void setBadgeVisible(boolean visible);

    void showFindBadge();

    void hideFindBadge();

    void showLoading();

    void showVipActive(VIPActiveBean active);

    void showMessage(String msg);

    void checkNewUser(MainPresenter.BadgeCallback callback);

    void queryInviteCount(MainPresenter.VipStateCallback callback);

    void showVipDialog();

    void dismissDialog();

    VIPActiveBean getVipActive();

    void refreshTabs();
}
