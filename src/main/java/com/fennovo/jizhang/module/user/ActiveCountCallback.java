/*
 * Handles the answer to the active-count request. On a successful reply it copies only
 * active_count from the server's user into the user cached in UserSession, saves it, normalizes an
 * interface value and reports 0 to the listener. Failures and every missing piece end silently, so
 * the listener hears nothing at all in those cases: a bad HTTP status, an unsuccessful body, no
 * cached user or no data.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.user.UserManager.ResultListener;

import retrofit2.Call;
import retrofit2.Response;

final class ActiveCountCallback extends ApiCallback2<NetRespLogin> {
    final ResultListener listener;

    ActiveCountCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<NetRespLogin> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
        if (response.isSuccessful()) {
            NetRespLogin netRespLogin = response.body();
            if (netRespLogin != null && netRespLogin.isSuccessful()) {
                JiZhangUserInfo cacheUserInfo = UserSession.getUserInfo();
                if (cacheUserInfo != null) {
                    JiZhangUserInfo info = netRespLogin.data;
                    if (info != null) {
                        // Only this one field is taken; the rest of the cached user stays as
                        // stored.
                        cacheUserInfo.active_count = info.active_count;
                        UserSession.saveUserInfo(cacheUserInfo);
                        InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1013");
                        if (listener != null) {
                            listener.onResult(0);
                        }
                    }
                }
            }
        }
    }
}
