/*
 * Presenter-side contract for the entry edit screen. It covers saving an entry either from raw
 * field values or through saveDetailWithCallback, which takes a Kotlin Function0 callback. It also
 * covers showing and hiding progress and pushing category, date, entry, empty-state and count
 * information.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DetailEditContract extends BasePresenter {

    /**
     * The amount arrives here as a nullable Double, while saveDetailWithCallback takes it as a
     * Long. Callers convert to whichever form the method they call expects.
     */
    void saveAccount(Long id, Double money, long date, long endDate, String remark, String delta, String category, String create_day, int okFlag);

    void showProgress();

    void hideProgress();

    void showCategory(AccountCategoryDetail detail);

    void showDetailAt(long detailId, int position);

    void saveDetailWithCallback(String bookId, String category, Long amount, String remark, long time,
                                String clientId, int confirmType, Function0<Unit> callback);

    void refresh();

    void showAccountInfo(String year, String month, String day);

    void showDetailEntry(Long id, String remark, long timestamp, String clientId, int okFlag);

    void showEmpty();

    void showDetailCount(long count, int type);

    void showCategoryInfo(String bookId, String categoryName, String categoryId);
}
