/*
 * Login response whose data is a JiZhangUserInfo, alongside the AppNetResp fields.
 */
package com.fennovo.jizhang.common.login.net.data;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;

public class NetRespLogin extends AppNetResp {
    public JiZhangUserInfo data;
}
