package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.LotteryRecordBean;

import java.util.List;

/**
 * Receives lottery records page by page, with a load-more flag and whether a next page follows.
 */
public interface LotteryRecordView extends BaseView {
    void showLotteryRecords(List<LotteryRecordBean> lotteryRecordBeans, boolean isLoadMore, int hasNext);
}
