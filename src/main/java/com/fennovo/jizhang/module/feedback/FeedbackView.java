/*
 * Declares the callbacks the presenter uses to change list rows, redraw a message and end the
 * refresh.
 */
package com.fennovo.jizhang.module.feedback;

import com.fennovo.jizhang.base.contract.BaseView;

import java.util.List;

public interface FeedbackView extends BaseView {


    void prependItems(List<FeedbackItem> list);

    void stopRefresh();

    void appendItem(FeedbackItem item);

    void setItems(List<FeedbackItem> list);

    void update(FeedbackItem item);
}
