package com.fennovo.feedback;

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

}
