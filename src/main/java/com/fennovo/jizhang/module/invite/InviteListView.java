/*
 * Screen callbacks the invite-list loader drives: error, empty or list states, the two user
 * groups, and hiding loading.
 */
package com.fennovo.jizhang.module.invite;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;

import java.util.List;

public interface InviteListView extends BaseView{
    void showLoadError();
    void showFinishedUsers(List<NetRespVipInviteList.InviteUser> users);
    void showUnfinishedUsers(List<NetRespVipInviteList.InviteUser> users);
    void showEmptyState();
    void showInviteLists();

    void hideLoading();
}
