/*
 * Presents the feedback chat: it fetches message history, sends new messages and shows auto
 * replies, driving a FeedbackView through asynchronous API calls. Each request reads the app key
 * from FeedbackConfig, derives a client id from the view's context and stamps the current time in
 * milliseconds as a string. Callbacks come back through MainThreadCallback, so view updates and
 * toasts happen on the main thread. Before a list of messages reaches the view, markShowDate
 * decides which items display a timestamp. The static dateFormat is shared by every instance and
 * by parseTime.
 */
package com.fennovo.feedback;

import android.text.TextUtils;

import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.utils.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import logging.core.Logger;
import retrofit2.Call;
import retrofit2.Response;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    FeedbackView view;
    /**
     * Pattern for message times such as "HH:mm" after the date part; parseTime depends on this
     * exact layout.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public FeedbackPresenterImpl(FeedbackView view) {
        this.view = view;
    }

    /**
     * Converts a message time string to epoch milliseconds, used to space timestamps in
     * markShowDate.
     */
    public static long parseTime(String time) {
        // A missing time counts as "now", so a message without a date is treated as the newest
        // one.
        if (TextUtils.isEmpty(time))
            return System.currentTimeMillis();
        try {
            return dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable time becomes 0, which makes the gap to the next message very large,
            // so that next message will show its date.
            return 0;
        }
    }

    /**
     * Flags which messages show a date header; the list is changed in place and the same list is
     * returned.
     */
    private List<FeedNetBean> markShowDate(List<FeedNetBean> feedList) {
      long lastTime = 0;
      for (int i = 0; i < feedList.size(); i++) {
        FeedNetBean item = feedList.get(i);
        // The first item always shows its date, whatever its time.
        if (i == 0) {
          item.isShowDate = true;
        }
        long timeMill = parseTime(item.date);
        // A gap of strictly more than five minutes (300000 ms) from the previous message shows the
        // date. With times 10:00, 10:03 and 10:09, the 3-minute gap hides the date on 10:03, and
        // the 6-minute gap shows it on 10:09. A gap of exactly five minutes hides it.
        if (5 * 60 * 1000 < (timeMill - lastTime)) {
          item.isShowDate = true;
        }
        // Each item is compared with its direct predecessor, not with the last item that showed a
        // date.
        lastTime = timeMill;
      }
      return feedList;
    }

    @Override
    public void loadHistory(long lastTms) {
      String appKey = FeedbackConfig.appKey;
      String uid = DeviceUtils.getClientUuid(view.getContext2());
      String timestamp = "" + System.currentTimeMillis();
      // A zero marker means there is no earlier history to request, so loading stops without a
      // network call.
      if (lastTms == 0) {
        view.hideLoading();
        return;
      }
      FeedbackApiClient.getInstance().suggestionGet(appKey, uid, "" + lastTms, timestamp).enqueue(new MainThreadCallback<NetRespFeedList>() {
        @Override
        public void onFailureInMainThread(Call<NetRespFeedList> call, Throwable t) {
          view.showToast(view.getStringOrNull(R.string.net_request_failed));
          view.hideLoading();
        }

        @Override
        public void onResponseInMainThread(Call<NetRespFeedList> call, Response<NetRespFeedList> response) {
          view.hideLoading();
          if (!response.isSuccessful()) {
            view.showToast(view.getStringOrNull(R.string.net_request_failed));
            return;
          }
          NetRespFeedList feedResp = response.body();
          if (feedResp.isSuccessful()) {
            markShowDate(feedResp.data.list);
            // History replaces the shown list through showFeeds, while fetchMessages adds to it
            // with appendFeeds.
            view.showFeeds(feedResp.data.list);
          } else {
            view.showToast(view.getStringOrNull(R.string.net_request_failed));
          }
        }
      });
    }

    @Override
    public void loadMore() {
        String appKey = FeedbackConfig.appKey;
        String uid = DeviceUtils.getClientUuid(view.getContext2());
        String timestamp = "" + System.currentTimeMillis();
        // Asks the server for an automatic reply. A failure is ignored, and an empty answer shows
        // nothing.
        FeedbackApiClient.getInstance().suggestionAutoReply(appKey, uid, timestamp).enqueue(new MainThreadCallback<NetRespFeed>() {
            @Override
            public void onFailureInMainThread(Call<NetRespFeed> call, Throwable t) {
            }

            @Override
            public void onResponseInMainThread(Call<NetRespFeed> call, Response<NetRespFeed> response) {
                if (response != null && response.isSuccessful()) {
                    NetRespFeed feedResp = response.body();
                    if (!feedResp.isEmpty()) {
                        FeedNetBean feedBeanNet = feedResp.data;
                        // An auto reply always shows its date header.
                        feedBeanNet.isShowDate = true;
                        view.showAutoReply(feedBeanNet);
                    }
                }
            }
        });

    }

  @Override
  public void fetchMessages(long lastTms, boolean isRefresh) {
    String appKey = FeedbackConfig.appKey;
    String uid = DeviceUtils.getClientUuid(view.getContext2());
    String timestamp = "" + System.currentTimeMillis();
    Call<NetRespFeedList> call;
    // Without a marker, the overload that takes no time argument is used; otherwise messages are
    // requested relative to lastTms.
    if (lastTms == 0) {
      call = FeedbackApiClient.getInstance().suggestionGet(appKey, uid, timestamp);
    } else {
      call = FeedbackApiClient.getInstance().suggestionGet(appKey, uid, "" + lastTms, timestamp);
    }
    call.enqueue(new MainThreadCallback<NetRespFeedList>() {

      @Override
      public void onFailureInMainThread(Call<NetRespFeedList> call, Throwable t) {
        view.showToast(view.getStringOrNull(R.string.net_request_failed));
        view.hideLoading();
        // finishRefresh is called only for pull-to-refresh requests, and on every outcome of such
        // a request, so the refresh indicator is always released.
        if (isRefresh) {
          view.finishRefresh();
        }
      }

      @Override
      public void onResponseInMainThread(Call<NetRespFeedList> call, Response<NetRespFeedList> response) {
        view.hideLoading();
        if (!response.isSuccessful()) {
          Logger.error("response failed " + response.toString());
          view.showToast(view.getStringOrNull(R.string.net_request_failed));
          if (isRefresh) {
            view.finishRefresh();
          }
          return;
        }
        NetRespFeedList feedResp = response.body();
        if (feedResp.isSuccessful()) {
          markShowDate(feedResp.data.list);
          view.appendFeeds(feedResp.data.list);
          if (isRefresh) {
            view.finishRefresh();
          }
        } else {
          if (isRefresh) {
            view.finishRefresh();
          }
          view.showToast(view.getStringOrNull(R.string.net_request_failed));
        }
      }
    });
  }

    @Override
    public void sendFeedback(final FeedNetBean feedBean, String email) {
        String appKey = FeedbackConfig.appKey;
        String timestamp = "" + System.currentTimeMillis();
        FeedbackApiClient.getInstance().suggestionSend(appKey,
                DeviceUtils.getClientUuid(view.getContext2()),
                feedBean.content, timestamp, email).enqueue(new MainThreadCallback<NetRespFeed>() {
            @Override
            public void onFailureInMainThread(Call<NetRespFeed> call, Throwable t) {
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
                // The bean is changed in place, so the view's copy of the message reflects the
                // failure.
                feedBean.state = 1;
                view.update(feedBean);
                FeedbackSendListener listener = FeedbackConfig.deviceHeaders;
                if (listener != null) {
                  listener.onSendFailure();
                }
            }

            @Override
            public void onResponseInMainThread(Call<NetRespFeed> call, Response<NetRespFeed> response) {
                NetRespFeed feedResp = response.body();
                // A failed response, or a body-level error, marks the bean failed.
                if (!response.isSuccessful() || !feedResp.isSuccessful()) {
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    feedBean.state = 1;
                    view.update(feedBean);
                    FeedbackSendListener listener = FeedbackConfig.deviceHeaders;
                    if (listener != null) {
                      listener.onSendFailure();
                    }
                    return;
                }

                // On success the listener is told before any auto reply is shown.
                feedBean.state = 0;
                view.update(feedBean);
                FeedbackSendListener listener = FeedbackConfig.deviceHeaders;
                if (listener != null) {
                  listener.onSendSuccess();
                }
                // A non-empty reply body carries the server's automatic answer, which is shown as
                // a separate message.
                if (!feedResp.isEmpty()) {  //自动答复
                    view.showAutoReply(feedResp.data);
                }
            }
        });
    }
}
