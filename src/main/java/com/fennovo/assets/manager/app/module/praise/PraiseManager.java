/*
 * Decides whether to ask the user to rate the app, and shows that prompt. checkPraise stops early
 * when the user has already rated or was prompted today. Otherwise it asks the server for the
 * prompt content with a signed request, and calls showDialog when the stored show count is under
 * the server's limit and a title is present. All state lives in the private preferences file
 * praise_prep: praise_ok, praise_show_times and the last shown date praise_today. Callback2.onDone
 * runs on every path that does not show the dialog. When the dialog is shown, onDone is never
 * called.
 */
package com.fennovo.assets.manager.app.module.praise;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.AppConfigStore;
import com.fennovo.assets.manager.app.net.SharkAssetsNetClient;
import com.fennovo.assets.manager.app.net.data.PraiseBean;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.route.RouteBuilder;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class PraiseManager {
    public static boolean isPraised() {
        return AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE)
                .getBoolean("praise_ok", false);
    }

    /**
     * A limit of 0 or less always returns false. Example: with limit 3 and 2 earlier shows it
     * returns true; after the third show it returns false.
     */
    public static boolean isUnderShowLimit(int maxCount) {
        return AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE)
                .getInt("praise_show_times", 0) < maxCount;
    }

    /**
     * Dates are local yyyy-MM-dd strings, so this resets at local midnight. Before the first show
     * nothing is stored, so it returns false.
     */
    private static boolean hasShownToday() {
        SharedPreferences sp = AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        final String lastShownDate = sp.getString("praise_today", "");
        final String todayDate = new DateTime().toString("yyyy-MM-dd");
        return lastShownDate.equals(todayDate);

    }


    /**
     * onDone may run before this method returns, on the early exits, or later from the network
     * callback. Callers must handle both cases.
     */
    public static void checkPraise(final FragmentActivity activity, final Callback2 callback) {
        if (isPraised()) {
            // 已评价过
            callback.onDone();
            return;
        }

        if (hasShownToday()) {
            callback.onDone();
            return;
        }

        String appChannelLiveData = AppConfigStore.appConfig.getVersionName();

        // The signature input is the app key, the version name and the current milliseconds, with
        // the secret appended last. The key, version and the same time string are also sent with
        // the request next to the signature.
        String time = System.currentTimeMillis() + "";
        StringBuilder toSign = new StringBuilder().append("YOUR_APP_KEY").append(appChannelLiveData).append(time);

        String signature = RequestSigner.md5Short(toSign.append("YOUR_SIGN_SECRET"));

        Call<PraiseBean> call = SharkAssetsNetClient.Companion.getInstance().getTopPraise("YOUR_APP_KEY"
                , appChannelLiveData
                , time
                , signature
                , AppConfigStore.appConfig.getChannel()
        );
        // A network failure ends the flow with onDone and is not retried.
        call.enqueue(new MainThreadCallback<PraiseBean>() {
            @Override
            public void onFailureInMainThread(Call<PraiseBean> call, Throwable t) {
                callback.onDone();
            }

            @Override
            public void onResponseInMainThread(Call<PraiseBean> call, Response<PraiseBean> response) {
                if (response.isSuccessful()) {
                    PraiseBean bean = response.body();
                    if (bean != null) {
                        // Both checks must pass. An HTTP error, an empty body, a reached limit or
                        // an empty title all fall through to onDone.
                        if (isUnderShowLimit(bean.alert_times) && !TextUtils.isEmpty(bean.title)) {
                            showDialog(activity, bean);
                            return;
                        }
                    }
                }
                callback.onDone();
            }
        });

    }


    /**
     * apply writes asynchronously. Once the flag is set, checkPraise never prompts again.
     */
    public static void markPraised() {
        SharedPreferences.Editor editor = AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE)
                .edit().putBoolean("praise_ok", true);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * The count never resets across days. Once it reaches the server's alert_times, no further
     * prompt appears unless that limit rises.
     */
    public static void incrementShowTimes() {
        SharedPreferences sp = AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        int oldTimes = sp.getInt("praise_show_times", 0);
        SharedPreferences.Editor editor = sp.edit().putInt("praise_show_times", oldTimes + 1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    private static void markShownToday() {
        SharedPreferences sp = AppUtils2.getAppContext().getSharedPreferences("praise_prep", Context.MODE_PRIVATE);
        final String todayDate = new DateTime().toString("yyyy-MM-dd");
        SharedPreferences.Editor editor = sp.edit().putString("praise_today", todayDate);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);

    }

    private static void showDialog(final FragmentActivity activity, final PraiseBean bean) {
        if (TextUtils.isEmpty(bean.title)) {
            return;
        }

        // Count and date are recorded before the dialog appears. A prompt closed with the back key
        // or an outside touch therefore still counts toward the limit and today's skip.
        incrementShowTimes();
        markShownToday();
        Analytics.onEventLabel(activity, "评价弹框", "显示弹框");
        PraiseDialog dialog = new PraiseDialog();
        dialog.setTitle(bean.title);
        dialog.setMessage(bean.content);
        dialog.setNegativeText(bean.l_txt);
        dialog.setPositiveText(bean.r_txt);
        dialog.setListener(new PraiseDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                Analytics.onEventLabel(activity, "评价弹框", "点击去评价");
                // The flag is set before the store is opened, so a failed launch still stops
                // future prompts.
                markPraised();
                try {
                    // Opens the store page for this package through a market URI. If no app
                    // handles it, the exception is swallowed and nothing else happens.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException anf) {
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                Analytics.onEventLabel(activity, "评价弹框", "点击取消");

                // l_action picks the negative button's effect: 2 opens the feedback route, while 1
                // or any other value dismisses the dialog.
                if ("1".equals(bean.l_action)) {
                    dialog.dismiss();
                } else if ("2".equals(bean.l_action)) {
                    RouteBuilder.create(activity.getString(R.string.path_feedback)).navigate(activity);
                } else {
                    dialog.dismiss();
                }

            }
        });
        // The tag praise_dialog names the fragment in the activity's support FragmentManager.
        dialog.show(activity.getSupportFragmentManager(), "praise_dialog");
    }


    public interface Callback2 {
        void onDone();
    }
}
