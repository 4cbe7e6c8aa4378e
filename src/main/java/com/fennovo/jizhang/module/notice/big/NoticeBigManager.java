/*
 * Decides which of two dismissible home cards a NoticeBigView shows: a phone-binding prompt or a
 * notification-permission prompt. updateBigView first gates on a remote tally threshold, then
 * fills texts from string resources overridden by remote JSON, tries the bind-phone card, falls
 * back to the permission card, and otherwise hides the view. All state lives in the
 * "notice_big_pref" preferences keyed per user id: a closed flag per card, written by the close
 * listener, and the last shown card type with its time, written by recordShown.
 */
package com.fennovo.jizhang.module.notice.big;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.fennovo.common.utils.AppUtils2;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.user.UserManager;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeBigManager {

    /**
     * True only for a logged-in user without a bound phone who has not closed this card and for
     * whom the permission card was not the last card recorded today; the bind-phone card's own
     * daily record is not checked here.
     */
    private static boolean shouldShowBindPhone() {
        if (!UserSession.isLoggedIn()) {
            return false;
        }
        if (UserSession.getCurrentUser().isPhoneBind()) {
            return false;
        }
        boolean boundUserShown = AppUtils2.getApp().getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE)
                .getBoolean("notice_big_bind_phone_show" + UserSession.getUserId(), false);
        if (boundUserShown) {
            return false;
        }
        if (isShownToday("permission", UserSession.getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * Hidden if notifications are already enabled or the check throws; otherwise true unless this
     * user closed the card or the bind-phone card was the last one recorded today.
     */
    private static boolean shouldShowPermission(Context context) {
        boolean isNotificationEnabled;
        try {
            isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (isNotificationEnabled) {
            return false;// 通知栏权限已开启
        }

        // 判断当前用户是否已显示过
        boolean boundUserShown = AppUtils2.getApp().getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE)
                .getBoolean("notice_big_permission_show" + UserSession.getUserId(), false);
        if (boundUserShown) {
            return false;
        }
        if (isShownToday("bindPhone", UserSession.getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * Only one type per user is stored, since recordShown overwrites it, so this asks whether that
     * last record is this type and falls on the current local day. Both times are truncated to
     * midnight before comparing: a record from earlier today matches, one from yesterday does not.
     */
    private static boolean isShownToday(String type, String userId) {
        Application app = AppUtils2.getApp();
        SharedPreferences sp = app.getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE);
        String todayShowType = sp.getString("notice_big_today_show_type" + userId, "");
        long showTimes = sp.getLong("notice_big_today_show_times" + userId, 0);
        if (showTimes == 0) {
            return false; // 从没显示过大通知
        }
        // 今天是否显示过
        DateTime preShowTime = new DateTime(showTimes).withTime(0, 0, 0, 0);
        DateTime today = DateTime.now().withTime(0, 0, 0, 0);

        boolean isShownToday = todayShowType.equals(type) && today.equals(preShowTime);
        return isShownToday;
    }

    /**
     * Set to true by NoticeBigView when the bind-phone button is tapped; nothing in these files
     * resets it.
     */
    public static boolean bindPhoneClicked = false;

    public static void updateBigView(Context context, NoticeBigView bigView) {
        String showConfig = ConfigParams.getConfig(context, "showDetailOpTallyCount");
        // -1 is kept when the config is missing or not a number, which hides the card below.
        int showCount = -1;
        try {
            showCount = Integer.parseInt(showConfig);
        } catch (Exception ignore) {
        }

        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        // Visible only when the user's total tally count strictly exceeds the threshold: with a
        // config of 10, 11 tallies show the card and 10 do not.
        boolean isVisible = showCount >= 0 && UserManager.isLoggedIn() && userInfo != null &&
                userInfo.getTotalTallyLong() > showCount;
        if (!isVisible) {
            if (bigView.getVisibility() == View.VISIBLE) {
                bigView.setVisibility(View.GONE);
            }
            return;
        }

        String showPhone = ConfigParams.getConfig(context, "ShowPhoneBind");
        String title = context.getString(R.string.no_pic_no_text_binding_tip_1);
        String desc = context.getString(R.string.no_pic_no_text_binding_tip_2);
        String btnText = context.getString(R.string.no_pic_no_text_binding_tip_3);
        // Remote JSON may override any of the three texts; malformed JSON leaves the string
        // resources in place.
        try {
            JSONObject jsonObject = new JSONObject(showPhone);
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            if (jsonObject.has("des")) {
                desc = jsonObject.getString("des");
            }
            if (jsonObject.has("btnTitle")) {
                btnText = jsonObject.getString("btnTitle");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The record is written when the card is shown, but the closed flag only when the user
        // closes it, so an unclosed card can be shown again on later calls.
        if (shouldShowBindPhone()) {
            recordShown("bindPhone", UserSession.getUserId());
            bigView.setOnNoticeBigViewCloseListener(() -> {
                AppUtils2.getApp().getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE)
                        .edit().putBoolean("notice_big_bind_phone_show" + UserSession.getUserId(), true).apply();
            });
            bigView.showBindPhone(title, desc, btnText);
        } else {
            // Same override scheme for the permission card, read from its own config key.
            showPhone = ConfigParams.getConfig(context, "ShowNoticePermission");
            title = context.getString(R.string.no_pic_no_text_notification_bar_tip_1);
            desc = context.getString(R.string.no_pic_no_text_notification_bar_tip_2);
            btnText = context.getString(R.string.no_pic_no_text_notification_bar_tip_3);
            try {
                JSONObject jsonObject = new JSONObject(showPhone);
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title");
                }
                if (jsonObject.has("des")) {
                    desc = jsonObject.getString("des");
                }
                if (jsonObject.has("btnTitle")) {
                    btnText = jsonObject.getString("btnTitle");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (shouldShowPermission(context)) {
                recordShown("permission", UserSession.getUserId());
                bigView.setOnNoticeBigViewCloseListener(() -> {
                    AppUtils2.getApp().getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE)
                            .edit().putBoolean("notice_big_permission_show" + UserSession.getUserId(), true).apply();
                });
                bigView.showPermissionTip(title, desc, btnText);
            } else {
                if (bigView.getVisibility() == View.VISIBLE) {
                    bigView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Overwrites the single per-user type and timestamp that isShownToday reads.
     */
    private static void recordShown(String type, String userId) {
        Application app = AppUtils2.getApp();
        app.getSharedPreferences("notice_big_pref", Context.MODE_PRIVATE)
                .edit()
                .putString("notice_big_today_show_type" + userId, type)
                .putLong("notice_big_today_show_times" + userId, System.currentTimeMillis())
                .apply();
    }
}
