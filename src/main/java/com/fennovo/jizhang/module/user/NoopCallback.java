/*
 * Callback for requests whose answer is not needed: success and failure are both ignored, so
 * callers get no result.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.api.ApiCallback2;

import retrofit2.Call;
import retrofit2.Response;

final class NoopCallback extends ApiCallback2<NetResp> {

    NoopCallback() {
    }

    @Override
    public void onFailure(Call<NetResp> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<NetResp> call, Response<NetResp> response) {
    }
}
