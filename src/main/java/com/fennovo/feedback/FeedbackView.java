package com.fennovo.feedback;

import android.content.Context;

import com.fennovo.common.base.view.BaseView;

import java.util.List;

/**
 * Screen contract for the feedback chat, driven by FeedbackPresenterImpl.
 */
public interface FeedbackView extends BaseView {
    void showFeeds(List<FeedNetBean> feeds);

    void showAutoReply(FeedNetBean feed);

    void hideLoading();

    void appendFeeds(List<FeedNetBean> feeds);

    void update(FeedNetBean feedBean);

    void finishRefresh();

    // The presenter reads the context and texts through these names.
    Context getContext2();

    String getStringOrNull(int resId);

}
