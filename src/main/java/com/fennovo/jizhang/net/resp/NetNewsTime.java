/*
 * Response whose data holds one tms string in an inner class.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetNewsTime extends AppNetResp {

    public NewsTime data;

    public class NewsTime {
        public String tms;
    }

}
