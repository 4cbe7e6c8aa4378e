/*
 * Response type whose isTokenError compares the inherited code with 400001.
 */
package com.fennovo.jizhang.common.model;

import com.fennovo.common.net.resp.NetResp;

public class AppNetResp extends NetResp {
    public static final int TOKEN_ERROR = 400001;

    public boolean isTokenError() {
        return AppNetResp.TOKEN_ERROR == code;
    }
}
