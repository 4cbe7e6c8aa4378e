/*
 * Decides whether to show the invite-friends dialog, using two remote config values and per-id
 * counters in SharedPreferences. showInviteIfNeeded reads the "InviteFriendsAlert" JSON (times,
 * id, style) and the minimum tally count. It then checks the user's tally total, the stored show
 * count and today's date for that id. If all checks pass, it shows one of two dialog styles and
 * records both counters. Every preference key ends with the id, so each id is counted on its own.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteHelper {
    public static int getShowTimes(int id) {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("invite_prep", Context.MODE_PRIVATE);
        return sp.getInt("show_times" + id, 1);
    }

    public static boolean showInviteIfNeeded(FragmentActivity activity, int defaultTotalTally) {
        String rawData = ConfigParams.getConfig(activity, "InviteFriendsAlert");
        String tallyString = ConfigParams.getConfig(activity, "InviteFriendsTallyCount");
        int tallyCount = 0;
        try {
            tallyCount = Integer.parseInt(tallyString);
        } catch (Exception e) {
            // keep 0 when the value is missing or not a number
        }
        int times = 0, id = 0, uiType = 0;
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            if (jsonObject.has("times")) times = jsonObject.getInt("times");
            if (jsonObject.has("id")) id = jsonObject.getInt("id");
            if (jsonObject.has("style")) uiType = jsonObject.getInt("style");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing or unparsable config leaves times at 0, which turns the dialog off.
        if (times == 0) return false;
        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        int totalTally = defaultTotalTally;
        // The logged-in user's own total replaces the caller's default; without user info the
        // default is used.
        if (userInfo != null) totalTally = (int) userInfo.getTotalTallyLong();
        if (totalTally < tallyCount) return false;
        int currentTimes = getShowTimes(id);
        // getShowTimes starts at 1 for a new id. With times 3 the dialog shows at stored counts 1,
        // 2 and 3, saves 4 after the third, and then 3 < 4 stops it.
        if (times < currentTimes) {
            return false;
        }
        // Allows at most one showing per calendar day per id, on top of the total cap.
        if (isShownToday(id)) return false;
        // Style 0, also the value when "style" is absent, picks the first dialog; any other value
        // picks the second.
        if (uiType == 0) {
            showInviteDialogType1(activity);
        } else {
            showInviteDialogType2(activity);
        }
        saveShowTimes(currentTimes + 1, id);
        saveShownToday(id);
        return true;
    }

    public static boolean isShownToday(int id) {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("invite_prep", Context.MODE_PRIVATE);
        DateTime now = new DateTime();
        String today = now.toString("yyyy-MM-dd");
        return sp.getString("today" + id, "").equals(today);
    }

    public static void saveShowTimes(int times, int id) {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("invite_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit().putInt("show_times" + id, times);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void saveShownToday(int id) {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("invite_prep", Context.MODE_PRIVATE);
        DateTime now = new DateTime();
        String today = now.toString("yyyy-MM-dd");
        SharedPreferences.Editor editor = sp.edit().putString("today" + id, today);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void showInviteDialogType1(FragmentActivity activity) {
        InviteDialog.newInstanceType1().show(activity.getSupportFragmentManager(), "invite_dialog");
    }

    public static void showInviteDialogType2(FragmentActivity activity) {
        InviteDialog.newInstanceType2().show(activity.getSupportFragmentManager(), "invite_dialog");
    }
}
