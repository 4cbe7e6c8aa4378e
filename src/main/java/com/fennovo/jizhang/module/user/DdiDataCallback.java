/*
 * Stores the data part of the response as JSON in the ad preferences through setActiveDd; failures
 * and empty bodies leave the stored value unchanged.
 */
package com.fennovo.jizhang.module.user;

import com.google.gson.Gson;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.config2.AdPreferences;
import com.fennovo.tradesdk.bean.DdiDataBean;

import retrofit2.Call;
import retrofit2.Response;

final class DdiDataCallback extends ApiCallback2<ResponseInfo<DdiDataBean>> {

    DdiDataCallback() {
    }

    @Override
    public void onFailure(Call<ResponseInfo<DdiDataBean>> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseInfo<DdiDataBean>> call, Response<ResponseInfo<DdiDataBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        // Gson turns the bean back into a JSON string because setActiveDd takes text.
        String jsonDdi = new Gson().toJson(response.body().getData());
        AdPreferences.Companion.getInstance().setActiveDd(jsonDdi);
    }
}
