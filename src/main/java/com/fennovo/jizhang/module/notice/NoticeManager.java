/*
 * Keeps a session-wide shown flag that BannerNotice checks before showing a notice, counts
 * per-user closes of each notice in preferences, and routes a tapped notice by type. Type 1 opens
 * the network warning page, type 2 the login route, and otherwise the notice's module either opens
 * an external browser or is resolved to an in-app route with the notice's fields as extras.
 */
package com.fennovo.jizhang.module.notice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.module.net.NetWorkWarningActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.route.UriRouter;

public class NoticeManager {

    private static NoticeManager instance;

    private NoticeManager() {
    }

    /**
     * Created lazily on first call, and the same instance is returned after that.
     */
    public static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    /**
     * Once true, BannerNotice.showNotice hides any notice until reset clears it.
     */
    public boolean shown;

    public void reset() {
        shown = false;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    // region preference

    private static String prefKey(int noticeId) {
        // Joins the prefix, the user id and the notice id with no separator; user "42" and notice
        // 7 give "notice_prep427". Each key names its own preferences file.
        return "notice_prep" + UserManager.getUserId() + noticeId;
    }

    /**
     * Reads the notice_times counter from that notice's file, adds one and writes it back
     * asynchronously; a first close stores 1.
     */
    public static void recordShown(int noticeId) {
        String key = prefKey(noticeId);
        SharedPreferences preferences = AccountApp.getAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        int times = preferences.getInt("notice_times", 0);
        SharedPreferences.Editor editor = preferences.edit().putInt("notice_times", times + 1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    // endregion preference

    public static void openNotice(int noticeType, NoticeBean bean, Activity activity) {
        if (1 == noticeType) {
            NetWorkWarningActivity.start(activity, SkinManager.INSTANCE.getEffectiveSkinId());
            return;
        }
        if (2 == noticeType) {
            UriRouter.create("/login").navigate(activity);
            return;
        }
        // Only operation notices reach this point, and they need a bean to route.
        if (bean == null) {
            return;
        }
        String path = RoutePaths.resolvePath(bean.module, bean.parameters);
        String params = RoutePaths.toStringValue(bean.parameters);
        // A Web notice with open_browser 1 goes to an external browser; if no app can handle the
        // URL, nothing happens.
        if ("Web".equals(bean.module) && bean.open_browser == 1) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url));
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            // The route path comes from module and parameters, and the extras carry the notice's
            // title, url, share flag and serialized parameters, with referer set to "notice".
            Intent intent = RoutePaths.buildNoticeIntent(bean);
            UriRouter router = UriRouter.create(path);
            router.withIntent(intent);
            router.withStringExtra("referer", "notice");
            router.withStringExtra("parameters", params);
            router.withIntExtra("show_share", bean.show_share);
            router.withStringExtra("title", bean.title);
            router.withStringExtra("url", bean.url);
            router.navigate(activity);
        }
    }
}
