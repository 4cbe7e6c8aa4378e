package com.fennovo.feedback;

/**
 * Loads and sends the feedback chat for a FeedbackView.
 */
public interface FeedbackPresenter {
    void loadHistory(long lastTms);

    void loadMore();

    void fetchMessages(long lastTms, boolean isRefresh);

    void sendFeedback(FeedNetBean feedBean, String email);
}
