/*
 * Talks to the suggestion API for the feedback screen and pushes the results back into a
 * FeedbackView. Each request carries a fixed chat id and the device's client UUID and is enqueued,
 * so results arrive in callbacks. Page loads mark showTime on the received items and pass them to
 * setItems for the newest page or prependItems for an older page, ending the refresh first. Sends
 * change the status of the same item the view already shows and ask it to redraw. Every failure
 * path shows the same net_request_failed toast.
 */
package com.fennovo.jizhang.module.feedback;

import android.content.Context;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.net.resp.NetRespFeed;
import com.fennovo.jizhang.net.resp.NetRespFeedList;
import com.fennovo.jizhang.utils.ClientUuidHelper;
import com.fennovo.jizhang.utils.DateUtils2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    /**
     * Sent as the chat id on every request this class makes.
     */
    private static final String SUG_ROBOT_CHAT_ID = "YOUR_SUGGESTION_CHAT_ID";

    FeedbackView view;

    public FeedbackPresenterImpl(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void releaseObservers(Context context) {

    }

    /**
     * 第一条以及与上一条相隔超过5分钟的消息显示时间
     */
    private List<FeedbackItem> markShowTime(List<FeedbackItem> list) {

        // Starting at 0 makes the gap to the first item huge, so the first message would pass the
        // 5-minute test anyway; the i == 0 branch sets it as well.
        long last = 0;

        for (int i = 0; i < list.size(); i++) {
            FeedbackItem item = list.get(i);

            if (i == 0) {
                item.showTime = true;
            }

            // Times are compared as parsed from the minute-precision string, not from timestamp.
            // Example: 10:00 then 10:06 gives 360000 ms, which is above 300000, so the second
            // message shows its time; 10:00 then 10:05 gives exactly 300000, so it does not. Flags
            // are only set to true here and never cleared.
            long now = DateUtils2.parseDateMinuteMillis(item.time);
            if (5 * 60 * 1000L < now - last) {
                item.showTime = true;
            }
            last = now;
        }

        return list;
    }

    @Override
    public void loadList(long timestamp) {

        String clientUuid = ClientUuidHelper.getClientUuid();
        Call<NetRespFeedList> call;
        // Timestamp 0 asks for the latest messages; any other value is sent as a decimal string
        // cursor. The activity always passes 0.
        if (timestamp == 0) {
            call = ApiServiceManager.getInstance().getSuggestions(SUG_ROBOT_CHAT_ID, clientUuid);
        } else {
            call = ApiServiceManager.getInstance().suggestionGet(SUG_ROBOT_CHAT_ID, clientUuid, "" + timestamp);
        }
        call.enqueue(new ApiCallback2<NetRespFeedList>() {
            @Override
            public void onError(Call<NetRespFeedList> call, Throwable t) {
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
                view.stopRefresh();
            }

            @Override
            public void onSuccess(Call<NetRespFeedList> call, Response<NetRespFeedList> response) {
                // The refresh is stopped before the result is checked, so the header ends on HTTP
                // errors and body errors too.
                view.stopRefresh();
                if (!response.isSuccessful()) {
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                } else {
                    NetRespFeedList list = response.body();
                    // showTime is marked in place on the received list before that list becomes
                    // the adapter's list.
                    if (list.isSuccessful()) {
                        markShowTime(list.data.list);
                        view.setItems(list.data.list);
                    } else {
                        view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    }
                }
            }
        });
    }

    @Override
    public void loadMore(long timestamp) {
        String clientUuid = ClientUuidHelper.getClientUuid();
        Call<NetRespFeedList> call;
        // Without a cursor there is nothing older to ask for, so the pull ends without a request.
        if (timestamp == 0) {
            view.stopRefresh();
            return;
        } else {
            call = ApiServiceManager.getInstance().suggestionGet(SUG_ROBOT_CHAT_ID, clientUuid, "" + timestamp);
        }
        call.enqueue(new ApiCallback2<NetRespFeedList>() {
            @Override
            public void onError(Call<NetRespFeedList> call, Throwable t) {
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
                view.stopRefresh();
            }

            @Override
            public void onSuccess(Call<NetRespFeedList> call, Response<NetRespFeedList> response) {
                view.stopRefresh();
                if (!response.isSuccessful()) {
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                } else {
                    NetRespFeedList list = response.body();
                    if (list.isSuccessful()) {
                        markShowTime(list.data.list);
                        // showTime is computed only within this page, so the row that was first
                        // before the prepend is not checked again against the new page's last
                        // message.
                        view.prependItems(list.data.list);
                    } else {
                        view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    }
                }
            }
        });
    }

    @Override
    public void sendFeedback(final FeedbackItem item) {
        String clientId = ClientUuidHelper.getClientUuid();
        // Only the message text goes to the server; the local time, timestamp and role are not
        // sent.
        Call<NetRespFeed> call = ApiServiceManager.getInstance().sendSuggestion(SUG_ROBOT_CHAT_ID, clientId, item.content);


        call.enqueue(new ApiCallback2<NetRespFeed>() {
            @Override
            public void onError(Call<NetRespFeed> call, Throwable t) {
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
                // Status 1 on the object the adapter holds makes its row show the resend button
                // once update redraws it.
                item.status = 1;
                FeedbackPresenterImpl.this.view.update(item);
            }

            @Override
            public void onSuccess(Call<NetRespFeed> call, Response<NetRespFeed> response) {
                // HTTP errors, body-level errors and network failures alike mark the item as failed
                // (status 1) so it shows the resend button.
                NetRespFeed feed = response.body();
                // HTTP errors, body-level errors and network failures all mark the item as failed
                // with status 1, so it shows the resend button.
                if (response.isSuccessful() && feed.isSuccessful()) {
                    EventTracker.logEventWithLabel(view.getContext2(), "意见反馈", "提交成功");
                    // Status 0 makes the view reload the latest page.
                    item.status = 0;
                    FeedbackPresenterImpl.this.view.update(item);
                    // When feed.isEmpty() is false, feed.data is shown as a new row right away.
                    if (!feed.isEmpty()) {
                        FeedbackPresenterImpl.this.view.appendItem(feed.data);
                    }
                } else {
                    EventTracker.logEventWithLabel(view.getContext2(), "意见反馈", "提交失败");
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    item.status = 1;
                    FeedbackPresenterImpl.this.view.update(item);
                }
            }
        });
    }


}
