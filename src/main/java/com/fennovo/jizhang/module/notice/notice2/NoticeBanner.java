/*
 * Yellow notice strip whose content is chosen by NoticeManager. NoticeEvents arrive on the main
 * thread while registered and are forwarded to loadNext, which picks a bean and calls setBean;
 * setBean records it and swaps in one of four layouts by priority. Taps on the container hand the
 * current priority to NoticeManager.handleAction, and the close button, shown only for operation
 * notices, resets the manager and asks for the next banner.
 */
package com.fennovo.jizhang.module.notice.notice2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.assets.AssetsSyncManager;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.notice.UnuploadChecker;
import com.fennovo.jizhang.sync2.SyncController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeBanner extends LinearLayout {

    ViewGroup container;
    View      closeView;

    /**
     * Text of the current content, used in analytics labels; showUnauthorized and showNoNetwork
     * set it from string resources.
     */
    String text;

    public NoticeBanner(Context context) {
        super(context);
        initView();
    }



    public NoticeBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoticeBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_notice_banner, this);
        container = findViewById(R.id.banner_container);
        // Reads priorityBean at click time, so it acts on the bean most recently passed to
        // setBean.
        container.setOnClickListener(v -> {
            if (priorityBean.priority == 1) {
                EventTracker.logEventWithLabel(getContext(), "无网络通知条", "点击");
            } else if (priorityBean.priority == 2) {
                EventTracker.logEventWithLabel(getContext(), "未登录通知条", "点击");
            } else if (priorityBean.priority == 4) {
                EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "点击-" + text);
            }

            NoticeManager.handleAction(priorityBean.priority, priorityBean.notice, (Activity) getContext());
        });
        closeView = findViewById(R.id.notice_big_action_close);
        closeView.setOnClickListener(v -> {
            EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "关闭-" + text);

            // Only operation notices count closes; parseNotice skips a notice once that count
            // reaches its shows limit.
            if (priorityBean.isOperation()) {
                NoticeManager.incrementShowTimes(priorityBean.notice.mid);
            }
            // 把内容重置，重新通知 Manager 处理
            NoticeManager.getInstance().reset();
            // reset also dropped pending, so the closed operation notice is not re-added by
            // refreshQueue during this load.
            NoticeManager.getInstance().loadNextBanner(this);
        });
    }

    /**
     * Must be paired with unregister; events posted while unregistered are not delivered to this
     * view.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void clearContent() {
        container.removeAllViews();
    }

    public void showUnuploaded(long count) {
        closeView.setVisibility(View.GONE);
        container.removeAllViews();
        text = "你有" + count + "条记账数据未上传成功";
        // Inflating with a null parent and then adding keeps exactly one item layout in the
        // container, since it was just emptied.
        container.addView(inflate(getContext(), R.layout.notice_banner_item_unuploaded, null));
        TextView textView = container.findViewById(R.id.notice_banner_text);
        textView.setText(text);
        TextView uploadTextView = container.findViewById(R.id.notice_banner_upload);
        // Marks the upload as in progress, pushes local data, then pulls history; the callback
        // opens the failure dialog when the pull invokes it.
        uploadTextView.setOnClickListener(v -> {
            EventTracker.logEventWithLabel(getContext(), "unuploaded", "点击上传");

            // 上传数据
            UnuploadChecker.uploadInProgress = true;
            SyncController.pushLocalData(((Activity) v.getContext()), true);
            AssetsSyncManager.INSTANCE.pullHistoryWithCallbacks(null, new BannerRefreshCallback(this));
        });
        EventTracker.logEventWithLabel(getContext(), "unuploaded", "显示小黄条");
    }

    public void showUnauthorized() {
        closeView.setVisibility(View.GONE);
        container.removeAllViews();
        text = getResources().getString(R.string.common_unauthorized_notice);
        container.addView(inflate(getContext(), R.layout.notice_banner_item_unauthorized, null));
    }

    public void showNoNetwork() {
        closeView.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(inflate(getContext(), R.layout.notice_banner_item_nonetwork, null));
        text = getResources().getString(R.string.common_no_network_notice);
    }

    public void showOperation(NoticeBean notice) {
        closeView.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(inflate(getContext(), R.layout.notice_banner_item_operation, null));
        // Looked up from the whole view after adding, so it finds the operation item's text view;
        // empty content keeps the layout's text and leaves text unchanged.
        TextView contentView = findViewById(R.id.notice_banner_text);
        if (!TextUtils.isEmpty(notice.content)) {
            contentView.setText(notice.content);
            text = notice.content;
        }
        contentView.setSelected(true);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEvent event) {
        NoticeManager.getInstance().loadNext(this, event.priorityBean);
    }

    NoticePriorityBean priorityBean;

    /**
     * Priority 3 shows the unuploaded count without a display event here, since showUnuploaded
     * logs its own.
     */
    public void setBean(NoticePriorityBean bean) {
        priorityBean = bean;

        if (bean.priority == 4) {
            EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "显示-" + bean.notice.content);
            showOperation(bean.notice);
        } else  if (bean.priority == 1) {
            EventTracker.logEventWithLabel(getContext(), "无网络通知条", "显示");
            showNoNetwork();
        } else if (bean.priority == 2) {
            EventTracker.logEventWithLabel(getContext(), "未登录通知条", "显示");
            showUnauthorized();
        } else if (bean.priority == 3) {
            showUnuploaded(bean.count);
        }
    }
}
