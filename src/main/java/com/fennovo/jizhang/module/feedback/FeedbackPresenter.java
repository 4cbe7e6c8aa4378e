/*
 * Declares the screen's requests: the latest page, an older page by timestamp cursor, and sending
 * one message.
 */
package com.fennovo.jizhang.module.feedback;

import com.fennovo.jizhang.base.contract.BasePresenter;

public interface FeedbackPresenter extends BasePresenter {

    void loadList(long timestamp);

    void loadMore(long timestamp);

    void sendFeedback(FeedbackItem item);
}
