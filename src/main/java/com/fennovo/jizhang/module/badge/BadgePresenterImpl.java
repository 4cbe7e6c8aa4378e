/*
 * Fetches the current user's badge list over the network and sends the result to a BadgeView.
 * loadBadgeList signs the request and enqueues it asynchronously, and the callback either hands
 * the badge data to the view or reports the failure through it. The view given to the constructor
 * is the only shared state and must stay usable until the callback runs.
 */
package com.fennovo.jizhang.module.badge;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;

import retrofit2.Call;
import retrofit2.Response;

public class BadgePresenterImpl implements BadgePresenter {
    BadgeView view;
    public BadgePresenterImpl(BadgeView view) {
        this.view=view;
    }

    @Override
    public void loadBadgeList() {
        String userId = UserManager.getUserId();
        String deviceId= SkDeviceUtil.getOaidPlaceholder(AppUtils2.getAppContext());
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed text joins user id, a fixed literal, device id and timestamp in that order;
        // the device id goes into the signature only, not into the request parameters.
        String signature = RequestSigner.signWithKey(new StringBuilder(userId).append("Tally").append(deviceId).append(timestamp));
        Call<NetRespBadgeList> badgeList = ApiServiceManager.getInstance().getBadgeList(userId, timestamp, signature);
        badgeList.enqueue(new ApiCallback2<NetRespBadgeList>() {
            @Override
            public void onError(Call<NetRespBadgeList> call, Throwable t) {
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetRespBadgeList> call, Response<NetRespBadgeList> response) {
                // A transport error, a non-2xx HTTP code and an empty body all end in the same
                // generic toast; only a body that reports its own failure shows the server's
                // message through showMsg.
                if (!response.isSuccessful()) {
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                } else {
                    NetRespBadgeList resp = response.body();
                    if (resp == null) {
                        view.showToast(view.getStringOrNull(R.string.net_request_failed));
                        return;
                    }
                    if (resp.isSuccessful()) {
                        view.showBadgeList(resp.data);
                    } else {
                        resp.showMsg(view.getContext2());
                    }
                }
            }
        });
    }

    @Override
    public void releaseObservers(Context context) {
    }
}
