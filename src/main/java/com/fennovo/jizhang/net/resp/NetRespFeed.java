/*
 * Single feedback response whose helper treats the payload as unusable when it is missing or its
 * content is null or empty.
 */
package com.fennovo.jizhang.net.resp;

import android.text.TextUtils;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.module.feedback.FeedbackItem;

public class NetRespFeed extends AppNetResp {

    public FeedbackItem data;

    // 是否可用数据
    public boolean isEmpty() {
        if (null == data) return true;
        if (TextUtils.isEmpty(data.content)) return true;
        return false;
    }

}
