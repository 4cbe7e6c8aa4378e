/*
 * Chooses which notice the banner shows, keeping candidates in a priority queue held by a lazily
 * created singleton. Conditions such as no network, not logged in and too many unuploaded records
 * become NoticePriorityBean entries. loadNext tops up the queue, takes its head as the current
 * notice, and either pushes it into the banner or hides the banner. Updates reach banners as
 * NoticeEvent posts on EventBus, which call back into loadNext, and openNotice maps a notice's
 * priority to the screen or route it opens.
 */
package com.fennovo.jizhang.ledger.notice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.module.net.NetWorkWarningActivity;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.notice.notice2.NoticePriorityBean;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.jizhang.utils.NetworkUtils;

import java.util.PriorityQueue;

import org.greenrobot.eventbus.EventBus;

public class NoticeManager {
    /**
     * Order comes from NoticePriorityBean's natural ordering, and poll removes the head each time
     * a notice is shown.
     */
    private PriorityQueue<NoticePriorityBean> queue = new PriorityQueue<>();
    private NoticePriorityBean currentBean;
    private NoticePriorityBean pendingBean;

    private static NoticeManager instance;

    private NoticeManager(){

    }

    public static NoticeManager getInstance(){
        if (instance == null){
            instance = new NoticeManager();
        }
        return instance;
    }

    /**
     * The threshold comes from the config key UnUploadTallyDataCount and falls back to 5 when it
     * is absent or not a number. With 5, a count of 6 queues an unuploaded notice and announces
     * it. A count of 5 removes any equal queued notice and posts an empty event so banners reload.
     */
    public void refreshUnuploadedNotice(){
        NoticeLoader.queryUnuploadedCount(count -> {
            String sThreshold = ConfigParams.getConfig(AccountApp.getInstance(), "UnUploadTallyDataCount");
            int threshold = 5;
            try {
                threshold = Integer.parseInt(sThreshold);
            }catch (Exception e){}

            if (count > threshold){
                NoticePriorityBean bean = NoticePriorityBean.ofUnuploaded(count);
                enqueue(bean);
                EventBus.getDefault().post(new NoticeEvent(bean));
            }else {
                NoticePriorityBean bean = NoticePriorityBean.ofUnuploaded(count);
                queue.remove(bean);
                EventBus.getDefault().post(new NoticeEvent());
            }
        });
    }

    /**
     * Removing before adding replaces an equal bean already queued, so repeated calls never leave
     * duplicates.
     */
    public void enqueue(NoticePriorityBean b){
        queue.remove(b);
        queue.add(b);
    }

    /**
     * Since loadNext polls the shown notice out of the queue, these conditions are re-added on
     * every call and stay visible only while they still hold.
     */
    public void fillQueue(Context context){
        if (NetworkUtils.TYPE_NONE == NetworkUtils.getNetworkType(context)){
            enqueue(NoticePriorityBean.ofNoNetwork());
        }
        if (!UserManager.isLoggedIn()){
            enqueue(NoticePriorityBean.ofNotLoggedIn());
        }
        if (pendingBean != null){
            enqueue(pendingBean);
        }
    }

    public void loadNext(LedgerNoticeBanner banner, NoticePriorityBean new_notice) {
        timber.log.Timber.d("NoticeBanner loadNext bean=%s", new_notice);

        fillQueue(banner.getContext());

        // A supplied notice competes with the queued ones, and the highest-ordered bean wins
        // either way.
        if (new_notice == null){
            currentBean = queue.poll();
        }else {
            enqueue(new_notice);
            currentBean = queue.poll();
        }

        if (currentBean == null){
            banner.clearContainer();
            banner.setVisibility(View.GONE);
        }else {
            banner.setBean(currentBean);
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the notice so registered banners reload with it, then rechecks the unuploaded count.
     */
    public void dismiss(NoticePriorityBean notice) {
        EventBus.getDefault().post(new NoticeEvent(notice));
        refreshUnuploadedNotice();
    }

    public static void openNotice(int priority, NoticeBean notice, Activity context) {
        switch (priority) {
            case 1:
                // no network
                NetWorkWarningActivity.start(context, LedgerBookManager.instance.getThemeId());
                break;
            case 2:
                // not logged in
                UriRouter.create("/login")
                        .navigate(context);
                break;
            case 3:
                // records not uploaded: nothing to open
                break;
            case 4:
                if (notice == null){
                    return;
                }
                String uri = RoutePaths.resolvePath(notice.module, notice.parameters);
                String stringParameters = RoutePaths.toStringValue(notice.parameters);

                // Web notices flagged open_browser 1 go to an external ACTION_VIEW intent; when no
                // app can handle it, nothing happens.
                if ("Web".equals(notice.module)) {
                    // Web notice
                    if (notice.open_browser == 1) {
                        // Open in system browser
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(notice.url)));
                        } catch (ActivityNotFoundException ignore) {

                        }
                        return;
                    }
                }
                // native notice or in-app web page
                Intent intent = RoutePaths.buildNoticeIntent(notice);
                UriRouter router = UriRouter.create(uri);
                router.withIntent(intent);
                router.withStringExtra("referer", "notice");
                router.withStringExtra("parameters", stringParameters);
                router.withIntExtra("show_share", notice.show_share);
                router.withStringExtra("title", notice.title);
                router.withStringExtra("url", notice.url);

                router.navigate(context);
                break;
            default:
                break;
        }
    }
}
