/*
 * Decides whether to ask the user for a five-star rating, and shows the prompt, keeping all its
 * persistent state in the praise_prep shared preferences. checkPraise counts the user's records,
 * then checkConditions applies a chain of gates: record threshold, already rated, already shown
 * today, and fetch-count limit. It then passes InterfaceConfigManager two actions: fetch the
 * prompt from the server, or show the copy saved by an earlier fetch. Both paths raise the fetch
 * counter and show the dialog only while the show counter is below the prompt's alert_times. A
 * gate that stops the flow reports this through callback.onFinished.
 */
package com.fennovo.jizhang.module.praise;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.ApiCallback;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.PraiseBean;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.jizhang.utils.MarketLauncher;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class PraiseManager {
    /**
     * Minimum record count before a prompt may appear. It is static and rewritten on each
     * checkPraise call.
     */
    private static int praiseTallyCount = 0;

    private static boolean isShownToday() {
        // Compares today's date, formatted in the default time zone, with the one saveShowDate
        // stored. The once-a-day limit therefore lifts when the local date changes.
        String currentDate = new DateTime().toString("yyyy-MM-dd");
        String date = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE).getString("praise_today", "");
        return date.equals(currentDate);
    }

    public static void checkPraise(final FragmentActivity activity, final PraiseCallback callback) {
        //能展示的最小数量
        String countStr = ConfigParams.getConfig(activity, "PraiseTallyCount");
        // Reset first so that a missing or non-integer PraiseTallyCount leaves 0, which lets any
        // record count pass the threshold check.
        praiseTallyCount = 0;
        try {
            praiseTallyCount = Integer.parseInt(countStr);
        } catch (Exception e) {

        }
        // Total record count for UserManager's user id and TallyDefaults.defaultId(). The observer
        // disposes itself on the first value, so only that value is checked; an error ends the
        // flow through onFinished.
        AccountApp.get(AccountApp.getInstance()).getRepository().getTotalTallyCount(UserManager.getUserId(), TallyDefaults.defaultId())
                .subscribe(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long count) {
                        dispose();
                        checkConditions(activity, callback, praiseTallyCount, count);
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        callback.onFinished();
                    }
                });
    }

    /**
     * Applies the gates in order; the first one that fails calls onFinished and returns. Here
     * count is the threshold and recordCount the user's total. With a threshold of 10, a user with
     * 9 records is stopped and one with 10 goes on.
     */
    private static void checkConditions(final FragmentActivity activity, final PraiseCallback callback, int count, long recordCount) {
        if (recordCount < count) {
            callback.onFinished();
            return;
        }
        //已五星评价
        if (isPraiseOk()) {
            callback.onFinished();
            return;
        }

        //当天已经弹过
        if (isShownToday()) {
            callback.onFinished();
            return;
        }
        // Upper bound on how many times a prompt may be obtained; "3" is passed as the fallback
        // value.
        int askTimesLimit = Integer.parseInt(ConfigParams.getConfigOrDefault(activity,
                "PraiseTallyAskCount", "3"));

        //获取的弹窗数量超过上限
        if (isGetCountReached(askTimesLimit)) {
            callback.onFinished();
            return;
        }

        // Interface id "4" ties this hand-off to requestPraise, which resets that id's timestamp
        // after a successful response. The first function fetches from the server; the second
        // shows the stored copy.
        InterfaceConfigManager.INSTANCE.loadPublicInterface("4", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                timber.log.Timber.tag("IcManager").e("@@@请求五星好评接口 top/");
                requestPraise(activity, callback);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showFromLocal(activity, callback);
                return null;
            }
        });
    }

    /**
     * Uses the JSON that saveBean stored. If nothing has been stored yet, the flow ends here.
     */
    private static void showFromLocal(FragmentActivity activity, PraiseCallback callback) {
        String bean = getStoredBean();
        if (!bean.isEmpty()) {
            PraiseBean praiseBean = new Gson().fromJson(bean, PraiseBean.class);
            // Counts as a fetch even when the dialog is then suppressed, so local fallbacks also
            // use up the ask limit.
            incrementGetCount();
            timber.log.Timber.tag("Praise").d("需要弹窗，不请求接口，使用本地数据显示，数据限制弹窗次数：" + praiseBean.alert_times);
            // Shows only while the stored show count is below the bean's alert_times and the bean
            // has a title. For example, alert_times 2 with 2 shows already gives 2 < 2, which is
            // false, so the flow ends.
            if (isShowTimesBelow(praiseBean.alert_times) && !TextUtils.isEmpty(praiseBean.title)) {
                showDialog(activity, praiseBean, callback);
            } else {
                callback.onFinished();
            }
        } else {
            callback.onFinished();
        }
    }

    /**
     * Reads praise_show_times, which incrementShowTimes raises each time showDialog displays the
     * prompt. A missing value counts as 0.
     */
    public static boolean isShowTimesBelow(int limitTimes) {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        int showTimes = sp.getInt("praise_show_times", 0);
        return showTimes < limitTimes;
    }

    private static void requestPraise(final FragmentActivity activity, final PraiseCallback callback) {
        // The signature covers the app key, the version and this millisecond timestamp. These are
        // the same values sent in the request below, so they must stay in step.
        String timestamp = System.currentTimeMillis() + "";
        String signature = RequestSigner.signWithKey(new StringBuilder().append("YOUR_APP_KEY")
                .append("5.33.0").append(timestamp));
        ApiServiceManager.getInstance().getTopPraise("YOUR_APP_KEY",
                "5.33.0", timestamp, signature, "guanwang")
                .enqueue(new ApiCallback<PraiseBean>() {
                    @Override
                    public void onFailure(Call<PraiseBean> call, Throwable t) {
                        callback.onFinished();
                    }

                    @Override
                    public void onResponse(Call<PraiseBean> call, Response<PraiseBean> response) {
                        // A successful response resets interface "4"'s timestamp and caches the
                        // bean as JSON for showFromLocal. A failed HTTP status, a null body or a
                        // suppressed prompt all fall through to onFinished.
                        if (response.isSuccessful()) {
                            InterfaceConfigManager.INSTANCE.resetTimeStamp("4");
                            PraiseBean bean = response.body();
                            if (bean != null) {
                                saveBean(new Gson().toJson(bean));
                                incrementGetCount();
                                timber.log.Timber.tag("Praise").d("接口返回弹出次数：" + bean.alert_times);
                                if (isShowTimesBelow(bean.alert_times) && !TextUtils.isEmpty(bean.title)) {
                                    showDialog(activity, bean, callback);
                                    return;
                                }
                            }
                        }
                        callback.onFinished();
                    }

                });
    }

    /**
     * markPraiseOk sets this when the positive button is pressed. Once it is true, checkConditions
     * stops before any fetch.
     */
    public static boolean isPraiseOk() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        return sp.getBoolean("praise_ok", false);
    }

    public static boolean isGetCountReached(int total) {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        int getCount = sp.getInt("praise_get_count", 0);
        return getCount >= total;
    }

    /**
     * Read-modify-write committed with apply. The new value is visible at once to later reads from
     * the same preferences, while the disk write happens in the background.
     */
    public static void incrementGetCount() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        int count = sp.getInt("praise_get_count", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("praise_get_count", count + 1);
        timber.log.Timber.tag("Praise").d("存储获取好评次数：" + (count + 1));
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Holds the last successful response as JSON; each save replaces the previous one.
     */
    public static void saveBean(String gs) {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("praise_get_bean", gs);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static void markPraiseOk() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("praise_ok", true);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static void incrementShowTimes() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        int showTimes = sp.getInt("praise_show_times", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("praise_show_times", showTimes + 1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Stores today's date so that isShownToday blocks a second prompt on the same day.
     */
    private static void saveShowDate() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        String currentDate = new DateTime().toString("yyyy-MM-dd");
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("praise_today", currentDate);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static String getStoredBean() {
        SharedPreferences sp;
        sp = AccountApp.getInstance().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        return sp.getString("praise_get_bean", "");
    }

    /**
     * Records the showing before displaying the dialog. A prompt that appears therefore counts
     * toward alert_times and today's limit even if the user closes it without choosing. The
     * callback is not called once the dialog has been shown.
     */
    private static void showDialog(final FragmentActivity activity, final PraiseBean bean, final PraiseCallback callback) {
        if (TextUtils.isEmpty(bean.title)) {
            return;
        }
        // Only BaseAppJizhangActivity hosts are checked for finishing or stopped; other
        // FragmentActivity types go straight on to show.
        if (activity instanceof BaseAppJizhangActivity && (activity.isFinishing() || ((BaseAppJizhangActivity) activity).isStopped())) {
            callback.onFinished();
            return;
        }

        PraiseManager.incrementShowTimes();
        PraiseManager.saveShowDate();

        PraiseDialog dialog = new PraiseDialog();
        dialog.setTitle(bean.title);
        dialog.setMessage(bean.content);
        // The negative button carries l_txt and the positive one r_txt, the same texts used as
        // analytics labels in the handlers.
        dialog.setNegativeText(bean.l_txt);
        dialog.setPositiveText(bean.r_txt);
        dialog.setListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                Analytics.onEventLabel(activity, "starComment", bean.r_txt);
                // Marking praise_ok before opening the store stops all later prompts, whether or
                // not the user actually rates.
                PraiseManager.markPraiseOk();
                MarketLauncher.launchMarketForChannel(activity, AppInfo.getChannel());
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                Analytics.onEventLabel(activity, "starComment", bean.l_txt);
                // l_action "2" opens the feedback page; "1" and any other value just dismiss the
                // dialog.
                String action = bean.l_action;
                if ("1".equals(action)) {
                    dialog.dismiss();
                } else if ("2".equals(action)) {
                    UriRouter.create(activity.getString(R.string.path_feedback))
                            .navigate(activity);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "praise_dialog");

        // Logs the display event after show has been requested.
        Analytics.onEventLabel(activity, "starComment", "显示评价弹框");
    }

    /**
     * Called when the flow stops without showing a prompt.
     */
    public interface PraiseCallback {
        void onFinished();
    }
}
