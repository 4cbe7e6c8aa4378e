/*
 * View contract for a budget detail list that reports the load outcome (empty, loaded or failed),
 * replaces the item at a given index and reports a tap on an item.
 */
package com.fennovo.jizhang.module.budget;

import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;

public interface BudgetDetailView {

    void onEmpty();

    void onDataLoaded();

    void onLoadFailed();

    void onDetailUpdated(int index, BudgetDetailItem detail);

    void onDetailClick(BudgetDetailItem item);
}
