/*
 * Invite list response that splits users into unfinished and finished lists, each entry holding
 * only a photo and a nickname.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespVipInviteList extends AppNetResp {

    public VipInviteListBean data;

    public static class VipInviteListBean {

        public List<InviteUser> unfinished;
        public List<InviteUser> finished;

    }

    public static class InviteUser {
        public String photo;
        public String nickname;
    }

}
