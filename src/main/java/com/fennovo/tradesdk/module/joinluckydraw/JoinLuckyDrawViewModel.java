/*
 * Loads the rebate lottery page and submits a lottery entry through signed Retrofit calls,
 * publishing the results through LiveData and formatting page fields for display. loadPage must
 * succeed first: it stores the response data in pageBean, which attendLottery reads for its
 * activity and period ids and every getter reads for text and flags. Both requests send the
 * session id, app name, platform, a millisecond timestamp and a signature. Each getter returns an
 * empty string, 0, false or null while no page is loaded.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetRebateLotteryAttendBean;
import com.fennovo.tradesdk.bean.NetRebateLotteryPageBean;
import com.fennovo.tradesdk.utils.TradeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class JoinLuckyDrawViewModel extends AndroidViewModel {
    /**
     * In this code, loadingState only receives "dismiss", once per finished attend request;
     * pageState receives "", "fail" or "success".
     */
    public MutableLiveData<String> loadingState = new MutableLiveData<>();
    public MutableLiveData<String> pageState = new MutableLiveData<>();
    public MutableLiveData<NetRebateLotteryPageBean> pageData = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Posted only by a successful attend response that carries data.
     */
    public MutableLiveData<Double> cashAmount = new MutableLiveData<>();

    public JoinLuckyDrawViewModel(@NonNull Application application) {
        super(application);
    }

    private void postPageData(NetRebateLotteryPageBean bean) {
        this.pageData.postValue(bean);
    }

    /**
     * Does nothing until a page with non-zero activity and period ids has loaded.
     */
    public void attendLottery() {
        int activityId = getActivityId();
        int periodId = getPeriodId();
        if (activityId == 0 || periodId == 0) {
            return;
        }

        String _sessionId = UserSession.getSessionId();
        String _timeStamp = System.currentTimeMillis() + "";
        String _appName = TradeManager.appName;
        // The signed string is sessionId, millisecond timestamp, activity id, period id and app
        // name, joined without separators in that order. Any change to the order or content changes
        // the signature.
        String _signature = RequestSigner.signWithKey(new StringBuilder(_sessionId).append(_timeStamp).append(activityId).append(periodId).append(_appName));

        TradeApiClient.getInstance().getApi().attendRebateLottery(
                _sessionId,
                _appName,
                "Android",
                activityId,
                periodId,
                _timeStamp,
                _signature)
                .enqueue(new MainThreadCallback<NetRebateLotteryAttendBean>() {
                    @Override
                    public void onResponseInMainThread(final Call<NetRebateLotteryAttendBean> call, final Response<NetRebateLotteryAttendBean> response) {
                        // The loading state is cleared before any check, so it is dismissed on
                        // failed responses too; a null body posts no error message.
                        loadingState.postValue("dismiss");

                        if (!response.isSuccessful()) {
                            errorMessage.postValue("网络请求失败");
                            return;
                        }

                        NetRebateLotteryAttendBean body = response.body();
                        if (body == null) {
                            return;
                        }

                        // A body whose isSuccessful is false carries a server message, which is
                        // posted as the error.
                        if (!body.isSuccessful()) {
                            errorMessage.postValue(body.msg);
                            return;
                        }

                        if (body.data != null) {
                            cashAmount.postValue(body.data.cash_amount);
                        }
                    }

                    @Override
                    public void onFailureInMainThread(final Call<NetRebateLotteryAttendBean> call, final Throwable t) {
                        loadingState.postValue("dismiss");
                    }
                });
    }

    public int getActivityId() {
        if (pageBean != null) {
            return pageBean.activity_id;
        }

        return 0;
    }

    public String getAnnounceTimeText() {
        if (pageBean == null || pageBean.prize_data == null) {
            return "";
        }

        // Parses announce_time as "yyyy-MM-dd HH:mm:ss" and rewrites it as "yyyy.MM.dd HH:mm",
        // dropping the seconds. A parse error is caught and gives an empty string, and so does an
        // empty time.
        SimpleDateFormat inDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat outDateParser = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);

        try {
            if (TextUtils.isEmpty(pageBean.prize_data.announce_time)) {
                return "";
            }

            Date date = inDateParser.parse(pageBean.prize_data.announce_time);
            return "开奖时间：" + outDateParser.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getAttendedText() {
        if (pageBean != null) {
            // Integer division rounds down to whole hundreds: 1234 gives "1200+", and anything
            // below 100 gives "0+".
            int countX100 = ((pageBean.attended_num / 100)) * 100;
            return countX100 + "+人参加";
        }

        return "";
    }

    public String getChanceText() {
        if (pageBean != null) {
            return "今日剩余" + pageBean.chance_count + "次抽奖机会";
        }

        return "";
    }

    public int getPeriodId() {
        if (pageBean != null) {
            return pageBean.period_id;
        }

        return 0;
    }

    public String getLotteryPrize() {
        if (pageBean != null && pageBean.lottery_result != null) {
            return pageBean.lottery_result.prize;
        }

        return "";
    }

    public String getPrizeImage() {
        if (pageBean != null && pageBean.prize_data != null) {
            return pageBean.prize_data.img;
        }

        return "";
    }

    public String getPrizeName() {
        if (pageBean != null && pageBean.prize_data != null) {
            return pageBean.prize_data.name;
        }

        return "";
    }

    public String getPrizePrice() {
        if (pageBean != null && pageBean.prize_data != null) {
            return "¥" + pageBean.prize_data.price;
        }

        return "";
    }

    /**
     * Returns null rather than an empty list when there is no history; each entry maps info to the
     * row text and header to the avatar URL.
     */
    public ArrayList<JoinLuckyDrawUserRollView.RollItem> getHistoryList() {
        if (pageBean == null || pageBean.history_list == null) {
            return null;
        }

        ArrayList<JoinLuckyDrawUserRollView.RollItem> list = new ArrayList<>();
        for (NetRebateLotteryPageBean.PrizeHistory history : pageBean.history_list) {
            String headImg = history.header;
            String infoText = history.info;
            list.add(new JoinLuckyDrawUserRollView.RollItem(infoText, headImg));
        }

        return list;
    }

    /**
     * hasLotteryResult has already checked pageBean and lottery_result for null, so the
     * dereference after && only runs on present data.
     */
    public boolean isCashWon() {
        return hasLotteryResult() && pageBean.lottery_result.cash_amount != 0;
    }

    public boolean hasChance() {
        if (pageBean != null) {
            return pageBean.chance_count > 0;
        }

        return false;
    }

    /**
     * is_hit uses 1 for a hit, and hasLotteryResult treats -1 as "no result", so any other value
     * is a result that is not a hit.
     */
    public boolean isHit() {
        if (pageBean != null && pageBean.lottery_result != null) {
            return pageBean.lottery_result.is_hit == 1;
        }

        return false;
    }

    public boolean hasLotteryResult() {
        if (pageBean != null && pageBean.lottery_result != null) {
            return pageBean.lottery_result.is_hit != -1;
        }

        return false;
    }

    /**
     * Only the value 1 counts as the previous day's period.
     */
    public boolean isYesterdayPeriod() {
        return pageBean != null && pageBean.is_yesterday_period == 1;
    }

    public void loadPage() {
        String _sessionId = UserSession.getSessionId();
        String _timeStamp = System.currentTimeMillis() + "";
        String _appName = TradeManager.appName;
        // Signs sessionId, timestamp, "Android" and app name, in that order.
        String _signature = RequestSigner.signWithKey(new StringBuilder(_sessionId).append(_timeStamp).append("Android").append(_appName));

        TradeApiClient.getInstance().getApi().getRebateLotteryPage(
                _sessionId,
                _appName,
                "Android",
                _timeStamp,
                _signature)
                .enqueue(new MainThreadCallback<NetRebateLotteryPageBean>() {
                    @Override
                    public void onResponseInMainThread(final Call<NetRebateLotteryPageBean> call, final Response<NetRebateLotteryPageBean> response) {
                        // Posting "" first resets the state. Because LiveData keeps only the
                        // latest pending postValue, observers may see only the last state posted
                        // in this call.
                        pageState.postValue("");

                        if (!response.isSuccessful()) {
                            pageState.postValue("fail");
                            errorMessage.postValue("网络请求失败");
                            return;
                        }

                        NetRebateLotteryPageBean body = response.body();
                        // A null body leaves pageState at "" and posts no error.
                        if (body == null) {
                            return;
                        }

                        if (!body.isSuccessful()) {
                            pageState.postValue("fail");
                            errorMessage.postValue(body.msg);
                            return;
                        }

                        // pageBean is stored before "success" is posted, so getters return the new
                        // data when observers react; pageData receives the whole response, not
                        // just its data.
                        pageBean = body.data;
                        pageState.postValue("success");

                        postPageData(body);
                    }

                    @Override
                    public void onFailureInMainThread(final Call<NetRebateLotteryPageBean> call, final Throwable t) {
                        // A network failure sets "fail" but posts no error message.
                        pageState.postValue("fail");
                    }
                });
    }

    /**
     * The data part of the last successful page response: null until then, and replaced on each
     * later success.
     */
    private NetRebateLotteryPageBean.RebateLotteryPageBean pageBean;
}
