/*
 * Holds a WeChat-linked user's nickname, photo URL, uid and a number, and inherits the AppNetResp
 * fields.
 */
package com.fennovo.jizhang.common.login.net.data;

import com.fennovo.jizhang.common.model.AppNetResp;

public class UserWxInfo extends AppNetResp {

    //昵称
    public String wx_nickname;
    //头像
    public String photo;
    //Uid
    public String uid;
    public int number;
}
