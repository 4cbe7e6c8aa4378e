/*
 * Response envelope whose data is a list of RecordAutoData entries.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespRecordAutoPull extends AppNetResp {

    public List<RecordAutoData> data;

}
