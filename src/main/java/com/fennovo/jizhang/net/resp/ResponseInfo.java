/*
 * Extends AppNetResp with one typed data field, which getData returns.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

/**
 * 接口通用返回：code、msg 加上 data。
 */
public class ResponseInfo<T> extends AppNetResp {

    private T data;

    public T getData() {
        return data;
    }
}
