package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

/**
 * Reply of the account-password unlock (forgotten gesture lock); data carries the new token.
 */
public class SharkUnLockPwdResp extends AppNetResp {

    public Data data;

    public static class Data {
        public String t;
    }
}
