/*
 * View contract for the badge screen, which receives the loaded badge list from the presenter.
 */
package com.fennovo.jizhang.module.badge;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;

import java.util.List;

public interface BadgeView extends BaseView{
    void showBadgeList(List<NetRespBadgeList.BadgeItemBean> badgeList);
}
