/*
 * Loads one lottery draw record for the detail fragment and reports the outcome as a string in
 * resultState. loadDetail builds a signed request from the session phone, a millisecond timestamp
 * and the two ids, then enqueues it on the trade API. The callback runs on the main thread and
 * stores a successful payload in detail. It posts "success", or posts "error" or "failed"
 * depending on whether any detail was loaded before, and shows a toast on every failure path.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennovo.common.arch.BaseViewModel;
import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.LotteryDrawRecordDetailBean;
import com.fennovo.tradesdk.bean.NetLotteryDrawRecordDetailBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class LotteryDrawRecordDetailViewModel extends BaseViewModel {

    /**
     * Last successfully loaded record, kept across reloads; it decides between "error" and
     * "failed" on later failures.
     */
    private LotteryDrawRecordDetailBean detail;
    public MutableLiveData<String> resultState = new MutableLiveData<>();

    public LotteryDrawRecordDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * An empty message falls back to the generic network failure string, so a toast always
     * appears.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        } else {
            ToastHelper.show(getString(R.string.net_request_failed));
        }
    }

    public LotteryDrawRecordDetailBean getDetail() {
        return detail;
    }

    public void loadDetail(int activityId, int periodId) {
        String device = "Android";
        String phone = UserSession.getPhone();
        String appName = TradeManager.appName;
        String timestamp = String.valueOf(System.currentTimeMillis());

        // signature
        StringBuilder origin = new StringBuilder(phone);
        // The signed text is these values concatenated in this order. For phone "p", timestamp
        // "1700", activity 5 and period 12 it is "p1700512", and the same timestamp is also sent
        // with the request.
        origin.append(timestamp).append(activityId).append(periodId);

        String signature = RequestSigner.signWithKey(origin);
        TradeApiClient
                .getInstance()
                .getApi()
                .getLotteryDrawRecordDetail(appName, device, signature, timestamp, phone,
                        activityId, periodId)
                .enqueue(new MainThreadCallback<NetLotteryDrawRecordDetailBean>() {
                    @Override
                    public void onResponseInMainThread(Call<NetLotteryDrawRecordDetailBean> call,
                                                       Response<NetLotteryDrawRecordDetailBean> response) {
                        // Covers transport-level failure: a missing response, a non-2xx status, or
                        // an empty body.
                        if (response == null || !response.isSuccessful() ||
                                response.body() == null) {
                            // "error" means nothing has been loaded yet, so the fragment shows the
                            // no-network layout; "failed" keeps the previous detail on screen.
                            resultState.postValue(detail == null ? "error" : "failed");
                            showToast("");
                            return;
                        }

                        NetLotteryDrawRecordDetailBean body = response.body();
                        // A well-formed response can still report failure through its own flag or
                        // carry no data; then the server's msg becomes the toast text.
                        if (body.isSuccessful() && body.getData() != null) {
                            detail = body.getData();
                            resultState.postValue("success");
                        } else {
                            resultState.postValue(detail == null ? "error" : "failed");
                            showToast(body.msg);
                        }
                    }

                    @Override
                    public void onFailureInMainThread(Call<NetLotteryDrawRecordDetailBean> call,
                                                      Throwable t) {
                        // Network exceptions take the same error and failed split as a bad
                        // response, with the generic toast.
                        resultState.postValue(detail == null ? "error" : "failed");
                        showToast("");
                    }
                });
    }

}
