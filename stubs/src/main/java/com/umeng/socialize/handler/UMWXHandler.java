// Stand-in for the Umeng share SDK (not served): the WeChat handler (see UMSSOHandler).
package com.umeng.socialize.handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class UMWXHandler extends UMSSOHandler {
    public abstract IWXAPI getWXApi();
}
