/*
 * Applies the VIP detail from the server to the user cached in UserSession. Each of the three
 * tiers (paid, trial, ad) is copied over or cleared, the user is saved, and SharkAd.isVip is set
 * from the paid and ad tiers as UserManager reads them. The listener hears 0 only on this full
 * path; failures and every early exit report nothing.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.ad.SharkAd;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.user.UserManager.ResultListener;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.VIPInfoBean;

import retrofit2.Call;
import retrofit2.Response;

final class VipInfoCallback extends ApiCallback2<ResponseInfo<VIPInfoBean>> {
    final ResultListener listener;

    VipInfoCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseInfo<VIPInfoBean>> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseInfo<VIPInfoBean>> call, Response<ResponseInfo<VIPInfoBean>> response) {
        if (response.isSuccessful()) {
            ResponseInfo body = response.body();
            if (body.isSuccessful()) {
                VIPInfoBean vIPInfo = (VIPInfoBean) body.getData();
                if (vIPInfo != null) {
                    JiZhangUserInfo cacheUserInfo = UserSession.getUserInfo();
                    if (cacheUserInfo != null) {
                        // Each tier follows the same rule: if it is missing, or all its fields are defaults,
                        // the cached tier is cleared to null. Otherwise it is replaced.
                        if (vIPInfo.getOffcial_vip() == null || vIPInfo.getOffcial_vip().isDefault()) {
                            // Clearing to null matters because UserManager's active() treats a
                            // null tier as not active, so a tier the server dropped stops
                            // counting.
                            cacheUserInfo.vip = null;
                        } else {
                            cacheUserInfo.vip = vIPInfo.getOffcial_vip();
                        }
                        if (vIPInfo.getTrial_vip() == null || vIPInfo.getTrial_vip().isDefault()) {
                            cacheUserInfo.trial_vip = null;
                        } else {
                            cacheUserInfo.trial_vip = vIPInfo.getTrial_vip();
                        }

                        if (vIPInfo.getAd_vip() == null || vIPInfo.getAd_vip().isDefault()) {
                            cacheUserInfo.ad_vip = null;
                        } else {
                            cacheUserInfo.ad_vip = vIPInfo.getAd_vip();
                        }
                        UserSession.saveUserInfo(cacheUserInfo);
                        InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1012");
                        // D() is the paid tier and w() the ad tier, as UserManager judges them
                        // (logged in, not default, not expired); the trial tier plays no part, so
                        // a user with only a trial gets false.
                        SharkAd.isVip = UserManager.D() || UserManager.w();
                        if (listener != null) {
                            listener.onResult(0);
                        }
                    }
                }
            }
        }
    }
}
