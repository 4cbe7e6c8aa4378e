/*
 * Holds the lottery result for one activity and period and gives it to the result fragment as
 * display values. loadResult sends a signed request, stores the returned bean and reports progress
 * through stateLiveData. It posts success, error when nothing was loaded yet, or failed when a
 * previous result is kept or the ids are missing. clickCount tracks how many lottery codes have
 * been seen; it drives the new-code toast and the limit that canRequestCode enforces. The ids must
 * be set through the setters before loading or building reward parameters.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennovo.common.arch.BaseViewModel;
import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.LotteryDrawResultBean;
import com.fennovo.tradesdk.bean.NetLotteryDrawResultBean;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.tradesdk.utils.TradeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LotteryDrawResultViewModel extends BaseViewModel {
    private int activityId;
    private int periodId;
    /**
     * Carries state strings, not data. After a success, the fragment reads the values through the
     * getters.
     */
    public MutableLiveData<String> stateLiveData = new MutableLiveData<>();
    /**
     * Size of the last code list that grew; at 10 or more, canRequestCode refuses further videos.
     */
    private int clickCount;
    private LotteryDrawResultBean result;

    public LotteryDrawResultViewModel(@NonNull Application application) {
        super(application);
    }

    private void showErrorToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        } else {
            ToastHelper.show(getString(R.string.net_request_failed));
        }
    }

    /**
     * Only ever grows clickCount. With clickCount 2 and three returned codes, it becomes 3 and, if
     * showToast is set, a toast appears. A list of the same size, a smaller list or null changes
     * nothing. The first load goes from 0 to the initial count silently, because the fragment
     * passes false.
     */
    private void updateLotteryCodes(ArrayList<String> codes, boolean showToast) {
        int count = codes == null ? 0 : codes.size();
        if (clickCount < 0 || clickCount >= count) {
            return;
        }
        if (showToast) {
            ToastHelper.show(getString(R.string.save_lottery_draw_result_get_code));
        }
        clickCount = count;
    }

    /**
     * Status 1 counts as open here. Without a result, the period counts as closed.
     */
    public boolean isPeriodOpen() {
        if (result == null) {
            return false;
        }
        return (result.period_status == 1);
    }

    /**
     * Posting failed only hides the fragment's spinner. With clickCount 10, for example, a toast
     * explains the limit and no video is shown.
     */
    public boolean canRequestCode() {
        if (clickCount >= 10) {
            stateLiveData.postValue("failed");
            showErrorToast(getString(R.string.save_lottery_draw_result_get_code_limit));
            return false;
        }
        return true;
    }

    public LotteryDrawResultBean.Prize getCurrentPrize() {
        return result == null ? null : result.current_prize_data;
    }

    /**
     * Returns an empty string when there is no announce time or when formatting throws, so callers
     * can always display the value.
     */
    public String getAnnounceTime() {
        if (result == null || result.current_prize_data == null
                || TextUtils.isEmpty(result.current_prize_data.announce_time)) {
            return "";
        }
        try {
            return DateUtils2.formatDateTime(result.current_prize_data.announce_time);
        } catch (Exception e) {
            Log.e("Shark_save", "format time error: " + e.getMessage());
        }
        return "";
    }

    public String getOpenTimeText() {
        if (result == null || result.current_prize_data == null) {
            return "";
        }
        return getFormattedString(R.string.save_lottery_draw_result_open_time, getAnnounceTime());
    }

    public String getSuccessText() {
        return getFormattedString(R.string.save_lottery_draw_result_success, periodId);
    }

    /**
     * A tomorrow prize needs an image or a name. Otherwise this returns null, which keeps the
     * fragment's tomorrow section hidden.
     */
    public LotteryDrawResultBean.Prize getTomorrowPrize() {
        if (result != null && result.tomorrow_prize_data != null &&
                (!TextUtils.isEmpty(result.tomorrow_prize_data.img) ||
                        !TextUtils.isEmpty(result.tomorrow_prize_data.name))) {
            return result.tomorrow_prize_data;
        }
        return null;
    }

    public String getTomorrowPrice() {
        LotteryDrawResultBean.Prize prize = getTomorrowPrize();
        if (prize == null) {
            return "";
        }
        return "¥" + prize.price;
    }

    /**
     * The signature covers uid, timestamp, activity id, period id and app name, in that order, and
     * the callbacks run on the main thread. Any failure posts error only when no result was loaded
     * before; otherwise it posts failed, so the fragment keeps the old content.
     */
    public void loadResult(boolean isForceShowToast) {
        if (activityId == 0 || periodId == 0) {
            stateLiveData.postValue("failed");
            return;
        }
        final String uid = UserSession.getUid();
        final String appName = TradeManager.appName;
        String tms = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.signWithKey(new StringBuilder(uid).append(tms).append(activityId).append(periodId).append(appName));
        TradeApiClient.getInstance().getApi().getLotteryDrawResult(appName, "Android", sign, tms, uid,
                activityId, periodId).enqueue(new MainThreadCallback<NetLotteryDrawResultBean>() {
            @Override
            public void onFailureInMainThread(Call<NetLotteryDrawResultBean> call, Throwable t) {
                stateLiveData.postValue(result == null ? "error" : "failed");
                showErrorToast("");
            }

            @Override
            public void onResponseInMainThread(Call<NetLotteryDrawResultBean> call, Response<NetLotteryDrawResultBean> response) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    stateLiveData.postValue(result == null ? "error" : "failed");
                    showErrorToast("");
                    return;
                }
                NetLotteryDrawResultBean bean = response.body();
                if (!bean.isSuccessful() || bean.getData() == null) {
                    stateLiveData.postValue(result == null ? "error" : "failed");
                    // Shows the server message when present; an empty message falls back to the
                    // generic request-failed text.
                    showErrorToast(bean.msg);
                    return;
                }
                // The result is replaced before the codes are updated, so the getters that
                // showResult uses see the new data when success arrives.
                result = bean.getData();
                updateLotteryCodes(result.lottery_code, isForceShowToast);
                stateLiveData.postValue("success");
            }
        });
    }

    public ArrayList<String> getLotteryCodes() {
        return result == null ? null : result.lottery_code;
    }

    /**
     * Returns JSON with sign, tms, activity_id, period_id and uid for AdManager. The signature
     * here covers uid, activity id, period id and timestamp, in a different order from loadResult.
     */
    public String buildRewardParams() {
        String uid = UserSession.getUid();
        String tms = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.signWithKey(new StringBuilder(uid)
                .append(activityId)
                .append(periodId)
                .append(tms));
        Map<String, Object> params = new HashMap<>(5);
        params.put("sign", sign);
        params.put("tms", tms);
        params.put("activity_id", activityId);
        params.put("period_id", periodId);
        params.put("uid", uid);
        return new JSONObject(params).toString();
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }
}
