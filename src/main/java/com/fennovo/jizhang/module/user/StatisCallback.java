/*
 * Applies the record statistics from the server to the user cached in UserSession. On a successful
 * reply whose data carries a statis object, the cached user's statis is replaced and saved, an
 * interface value is normalized and the listener gets 0. Every other outcome reports -1 to the
 * listener, if one was given, including a network failure and a missing cached user.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.user.UserManager.ResultListener;
import com.fennovo.jizhang.net.resp.NetRecordStatis;

import retrofit2.Call;
import retrofit2.Response;

final class StatisCallback extends ApiCallback2<NetRecordStatis> {
    final ResultListener listener;

    StatisCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<NetRecordStatis> call, Throwable th) {
        // A network failure is reported with the same -1 code as a bad reply.
        if (listener != null) {
            listener.onResult(-1);
        }
    }

    @Override
    public void onResponse(Call<NetRecordStatis> call, Response<NetRecordStatis> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
            // A body with no data is treated like one with no statis, so both lead to -1.
            JiZhangUserInfo.Statis statis = response.body().data != null ? response.body().data.statis : null;
            if (statis != null) {
                JiZhangUserInfo cacheUserInfo = UserSession.getUserInfo();
                if (cacheUserInfo != null) {
                    cacheUserInfo.statis = statis;
                    UserSession.saveUserInfo(cacheUserInfo);
                    InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1011");
                    if (listener != null) {
                        listener.onResult(0);
                    }
                } else if (listener != null) {
                    listener.onResult(-1);
                }
            } else if (listener != null) {
                listener.onResult(-1);
            }
        } else if (listener != null) {
            listener.onResult(-1);
        }
    }
}
