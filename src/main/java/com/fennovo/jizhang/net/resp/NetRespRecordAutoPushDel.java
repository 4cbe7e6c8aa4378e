/*
 * Same shape as the push response: a single RecordAutoData entry in data.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespRecordAutoPushDel extends AppNetResp {
    public RecordAutoData data;
}
