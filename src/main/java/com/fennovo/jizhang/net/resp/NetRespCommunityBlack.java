/*
 * Response whose data holds one pulled_black string.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityBlack extends AppNetResp {
    public static class Black {

        public String pulled_black;
    }

    public Black data;
}
