/*
 * A banner view that shows the notice NoticeManager selects. It inflates its own layout with a
 * placeholder and a container, and it subscribes to NoticeEvent through EventBus between register
 * and unregister. On each event it asks NoticeManager to load the next notice into it. setBean
 * picks the content by priority, and a tap on the container opens the current notice.
 */
package com.fennovo.jizhang.ledger.notice;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.main.SyncSource;
import com.fennovo.jizhang.module.notice.notice2.NoticePriorityBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedgerNoticeBanner extends LinearLayout {
    String message;
    NoticePriorityBean notice;
    ViewGroup container;
    View placeholderView;

    public LedgerNoticeBanner(Context context) {
        super(context);
        init();
    }

    public LedgerNoticeBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LedgerNoticeBanner(Context context,
            @Nullable AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), 2131493931, this);
        placeholderView = findViewById(R.id.notice_placeholder);
        container = findViewById(R.id.layout_container);
        // The click reads the notice last passed to setBean and casts the context to an Activity
        // for navigation.
        container.setOnClickListener(v -> {
            NoticeManager.openNotice(notice.priority, notice.notice, (Activity) getContext());
        });
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void clearContainer() {
        container.removeAllViews();
    }

    /**
     * Replaces the container's content with the unuploaded-records layout; for itemCount 7 the
     * text reads 你有7条记账数据未上传成功. Its button posts a SyncSource tagged notice_banner.
     */
    public void showUnuploadedBanner(long itemCount) {
        placeholderView.setVisibility(View.GONE);
        container.removeAllViews();
        message = "你有" + itemCount + "条记账数据未上传成功";
        container.addView(inflate(getContext(), 2131493933, null));
        ((TextView) container.findViewById(R.id.tv_imprint_message)).setText(message);
        ((TextView) container.findViewById(R.id.tv_click)).setOnClickListener(
                v -> EventBus.getDefault()
                        .post(new SyncSource("notice_banner"))
        );
    }

    public void showEmptyBanner() {
        placeholderView.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(inflate(getContext(), 2131493935, null));
        message = getResources().getString(R.string.net_error_notice);
    }

    /**
     * Runs on the main thread; an event without a notice passes null, so NoticeManager just shows
     * whatever is at the head of its queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEvent event) {
        NoticeManager.getInstance()
                .loadNext(this, event.notice);
    }

    /**
     * Any priority other than 1 or 3 only updates the stored notice and leaves the container
     * unchanged.
     */
    public void setBean(NoticePriorityBean new_notice) {
        notice = new_notice;
        // 1: no network, 3: records not uploaded
        switch (new_notice.priority) {
            case 1:
                showEmptyBanner();
                break;

            case 3:
                showUnuploadedBanner(new_notice.count);
                break;
        }
    }
}
