/*
 * Server reply whose data is a UserInfo, carried beside the shared code and msg.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.user.UserInfo;

public class NetRespLogin extends NetResp {

    public UserInfo data;

}
