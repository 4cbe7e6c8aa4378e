/*
 * Only logs the outcome of a server logout request under the "devuser" tag, and changes no stored
 * state.
 */
package com.fennovo.jizhang.common.user;

import android.util.Log;

import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.net.resp.NetResp;

import retrofit2.Call;
import retrofit2.Response;

final class LogoutCallback extends MainThreadCallback<NetResp> {
    @Override
    public void onFailureInMainThread(Call<NetResp> call, Throwable t) {
        Log.e("devuser", "logout error " + t.getMessage());
    }

    @Override
    public void onResponseInMainThread(Call<NetResp> call, Response<NetResp> resp) {
        // A non-2xx reply goes to the last log line with its HTTP status. A 2xx reply logs the
        // body's own code, or notes that the body was missing.
        if (resp.isSuccessful()) {
            NetResp netResp = resp.body();
            if (netResp != null) {
                Log.e("devuser", "logout success code =" + netResp.code);
                return;
            }
            Log.e("devuser", "logout success netResp null ");
            return;
        }
        Log.e("devuser", "logout success code=" + resp.code());
    }
}
