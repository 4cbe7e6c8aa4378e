/*
 * View callbacks for the entry list: entries grouped by day, a default date, string totals for a
 * time in milliseconds, deleted and new entry ids, and a notice. It extends BaseView, so
 * implementers also supply that interface's methods.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.module.notice.NoticeBean;

import java.util.List;
import java.util.Map;

public interface DetailListView extends BaseView {

    void showDetailsByDay(List<AccountDetailAndTotalByDay> result, long day);

    void showDefDate(GetDefDate defDate);

    void showTotals(Map<String, String> result, long millis);

    void onDeleteDetail(Long detailId);

    void showDetailId(Long newDetailId);

    void showNotice(NoticeBean notice);
}
