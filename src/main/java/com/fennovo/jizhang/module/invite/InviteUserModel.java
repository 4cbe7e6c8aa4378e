/*
 * Loader contract for the invite list: start a load, then read the finished and unfinished invited
 * users it holds.
 */
package com.fennovo.jizhang.module.invite;

import com.fennovo.jizhang.base.theme.BasePresenter;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;

import java.util.List;

public interface InviteUserModel extends BasePresenter {
    void loadInviteList();
    List<NetRespVipInviteList.InviteUser> getFinishedUsers();
    List<NetRespVipInviteList.InviteUser> getUnfinishedUsers();
}
