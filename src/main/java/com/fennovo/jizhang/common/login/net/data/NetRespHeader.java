/*
 * Response whose data holds a header string and an integer info_id, on top of the AppNetResp
 * fields.
 */
package com.fennovo.jizhang.common.login.net.data;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespHeader extends AppNetResp {
    public Header data;

    public static class Header {
        public String header;
        public int info_id;
    }
}
