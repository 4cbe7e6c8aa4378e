/*
 * Response envelope carrying a single RecordAutoData entry in data.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespRecordAutoPush extends AppNetResp {
    public RecordAutoData data;
}
