/*
 * Chooses which notice the NoticeBanner shows. Candidates sit in a priority queue: no-network and
 * not-logged-in beans are re-added by refreshQueue on every loadNext, the unuploaded bean comes
 * from loadUnuploadedCount, and the operation bean is built by parseNotice from the notice-bar API
 * reply or its cached body and held in pending. loadNext polls the smallest priority into current
 * and applies it to the banner or hides it. Close counts are kept per user and notice id in
 * separate preference files; the singleton and its queue are shared by every caller.
 */
package com.fennovo.jizhang.module.notice.notice2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.net.NetWorkWarningActivity;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.notice.UnuploadChecker;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.jizhang.utils.NetworkUtils;

import logging.core.Logger;

import java.io.IOException;
import java.util.PriorityQueue;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeManager {

    /**
     * Polled smallest priority first. enqueue keeps at most one bean per equals() value.
     */
    private PriorityQueue<NoticePriorityBean> queue = new PriorityQueue<>();

    /**
     * Latest operation notice accepted by parseNotice; it survives polling and is re-enqueued by
     * each refreshQueue until reset or clear.
     */
    private NoticePriorityBean pending;

    private static NoticeManager instance;

    private NoticeManager() {
    }

    public static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    public static String getCachedBody() {
        // 使用 SharedPreferences 缓存 Notice 接口返回的内容
        return AccountApp.getInstance().getSharedPreferences("notice_prep", Context.MODE_PRIVATE).getString("notice_body", "");
    }

    public static int getShowTimes(int mid) {
        String spName = getPrefName(mid);
        return AccountApp.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt("notice_times", 0);

    }

    /**
     * One preference file per user and notice id: user id 42 with mid 7 gives the name
     * notice_prep427.
     */
    private static String getPrefName(int mid) {
        return "notice_prep" + UserManager.getUserId() + mid;
    }

    public static void saveBody(String body) {
        AccountApp.getInstance().getSharedPreferences("notice_prep", Context.MODE_PRIVATE)
                .edit().putString("notice_body", body)
                .apply();
    }

    /**
     * Read-modify-write of the close count; called from the banner's close button for operation
     * notices.
     */
    public static void incrementShowTimes(int mid) {
        String spName = getPrefName(mid);
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
        int showTimes = sp.getInt("notice_times", 0);
        sp.edit().putInt("notice_times", ++showTimes).apply();
    }


    /**
     * Dispatches a banner tap by priority: 1 opens the network warning screen with the current
     * skin, 2 the login route, 4 the notice's target.
     */
    public static void handleAction(int priority, NoticeBean noticeBean, Activity activity) {
        if (priority == 1) {
            NetWorkWarningActivity.start(activity, SkinManager.INSTANCE.getEffectiveSkinId());
        } else if (priority == 2) {
            UriRouter.create("/login").navigate(activity);
        } else if (priority == 3) {
            // 由未上传通知条里的上传按钮处理
        } else if (priority == 4) {
            if (noticeBean == null) {
                return;
            }
            String path;
            String paramValue;

            path = RoutePaths.resolvePath(noticeBean.module, noticeBean.parameters);
            paramValue = RoutePaths.toStringValue(noticeBean.parameters);

            // 如果从通知条跳转进入且 open_browser = 1 则使用系统浏览器打开
            if ("Web".equals(noticeBean.module) && noticeBean.open_browser == 1) {
                // A missing browser handler is ignored, so the tap does nothing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(noticeBean.url)));
                } catch (ActivityNotFoundException exception) {
                }
            } else {
                // Other modules go through the router with the notice's path, its parameters as a
                // string and its share, title and url values as extras.
                Intent intent = RoutePaths.buildNoticeIntent(noticeBean);
                UriRouter router = UriRouter.create(path);
                router.withIntent(intent);
                router.withStringExtra("referer", "notice");
                router.withStringExtra("parameters", paramValue);
                router.withIntExtra("show_share", noticeBean.show_share);
                router.withStringExtra("title", noticeBean.title);
                router.withStringExtra("url", noticeBean.url);
                router.navigate(activity);
            }
        }
    }

    /**
     * Removing first makes the add a replace: because equality ignores count, a new unuploaded
     * bean replaces any queued one, and queued state beans never duplicate.
     */
    public void enqueue(NoticePriorityBean bean) {
        queue.remove(bean);
        queue.add(bean);
    }

    public void loadUnuploadedCount() {
        UnuploadChecker.checkUnuploaded(count -> {
            String unUploadTallyDataCountString = ConfigParams.getConfig(AccountApp.getInstance(), "UnUploadTallyDataCount");
            // Default threshold 5 when the config is missing or not a number; the count must
            // exceed it, so 6 shows the banner and 5 does not.
            int unUploadTallyDataCount = 5;
            try {
                unUploadTallyDataCount = Integer.parseInt(unUploadTallyDataCountString);
            } catch (Exception ignored) {
            }
            if (count > unUploadTallyDataCount) {
                NoticePriorityBean bean = NoticePriorityBean.ofUnuploaded(count);
                enqueue(bean);
                EventBus.getDefault().post(new NoticeEvent(bean));
            } else {
                NoticePriorityBean bean = NoticePriorityBean.ofUnuploaded(count);
                // Removes any queued unuploaded bean whatever its count, then posts an empty event
                // so the banner reloads without it.
                queue.remove(bean);
                EventBus.getDefault().post(new NoticeEvent());
            }
        });
    }

    /**
     * 刷新当前优先级队列，根据情况 向队列中加入 NetWork/NotLogin
     */
    public void refreshQueue(Context context) {
        // Nothing is removed here, so a state bean queued earlier stays until polled or until
        // reset or clear, even if its condition has ended.
        if (NetworkUtils.TYPE_NONE == NetworkUtils.getNetworkType(context)) {
            enqueue(NoticePriorityBean.ofNoNetwork());
        }
        if (!UserManager.isLoggedIn()) {
            enqueue(NoticePriorityBean.ofNotLoggedIn());
        }
        if (pending != null) {
            enqueue(pending);
        }
    }

    /**
     * Empties current, pending and queue; the banner's close button calls this before loading the
     * next banner.
     */
    public void reset() {
        this.current = null;
        this.pending = null;
        queue.clear();
    }

    public void fetchNotice(boolean useCache) {
        // With useCache only the stored body is parsed and no request is made.
        if (useCache) {
            String body = getCachedBody();
            if (!body.isEmpty()) {
                parseNotice(body);
            }
            return;
        }

        ApiServiceManager.getInstance()
                .getNoticeBar(
                        "YOUR_APP_KEY",
                        "5.33.0"
                ).enqueue(new ApiCallback2<ResponseBody>() {
            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                Logger.log("onFailureInMainThread:");
                // On failure the last cached reply is used instead.
                String body = getCachedBody();
                if (!body.isEmpty()) {
                    parseNotice(body);
                }
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        InterfaceConfigManager.INSTANCE.resetTimeStamp("2");
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String body = responseBody.string();
                            // The body is cached before the emptiness check, so an empty reply
                            // also replaces the cache.
                            saveBody(body);
                            if (!body.isEmpty()) {
                                parseNotice(body);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void clear() {
        current = null;
        pending = null;
        queue.clear();
    }

    public void loadNextBanner(NoticeBanner banner) {
        loadNext(banner, null);
    }

    private NoticePriorityBean current;

    public void loadNext(NoticeBanner banner, NoticePriorityBean bean) {
        Logger.log("NoticeBanner loadNext bean=%s", bean);
        // refresh
        refreshQueue(banner.getContext());
        if (bean == null) {
            current = queue.poll();
        } else {
            enqueue(bean);
            current = queue.poll();
        }
        if (current == null) {
            banner.clearContent();
            banner.setVisibility(View.GONE);
        } else {
            banner.setBean(current);
            banner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posts the bean for the registered banner, then starts the unuploaded check, which posts
     * again from its count callback.
     */
    public void postNotice(NoticePriorityBean noticePriorityBean) {
        EventBus.getDefault().post(new NoticeEvent(noticePriorityBean));
        loadUnuploadedCount();
    }

    public void parseNotice(String response) {
        // Any exception, such as a reply NoticeBean cannot parse, is swallowed and leaves pending
        // unchanged.
        try {
            NoticeBean noticeBean = NoticeBean.create(response);
            // True while the close count is still below the limit.
            // Example: shows 3 with 2 closes passes, 3 closes skips.
            boolean isBelowShowLimit = getShowTimes(noticeBean.mid) < noticeBean.shows;
            if (!isBelowShowLimit) {
                return;
            }
            // VIP and ad-free users skip notices flagged to be hidden from them.
            if (UserManager.isVip() && noticeBean.isBlockVip()) {
                return;
            }
            if (UserManager.isAdFree() && noticeBean.isBlockNoAd()) {
                return;
            }

            pending = NoticePriorityBean.ofOperation(noticeBean);
            EventBus.getDefault().postSticky(new NoticeEvent(pending));
        } catch (Exception ignored) {
        }
    }
}
