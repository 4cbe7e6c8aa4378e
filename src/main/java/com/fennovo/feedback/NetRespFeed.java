package com.fennovo.feedback;

import android.text.TextUtils;

import com.fennovo.common.net.resp.NetResp;

/**
 * The answer to a sent message: the automatic reply, if any.
 */
public class NetRespFeed extends NetResp {
    public FeedNetBean data;

    public boolean isEmpty() {
        return data == null || TextUtils.isEmpty(data.content);
    }
}
