/*
 * Response whose data is a UserWxInfo, alongside the AppNetResp fields.
 */
package com.fennovo.jizhang.common.login.net.data;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespUserWxInfo extends AppNetResp {
    public UserWxInfo data;
}
