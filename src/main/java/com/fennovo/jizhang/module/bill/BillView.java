/*
 * Callbacks the bill fragment implements: summary totals as a flat map, a visibility toggle, and
 * per-period rows as a nested map keyed by period.
 */
package com.fennovo.jizhang.module.bill;

import com.fennovo.jizhang.base.contract.BaseView;

import java.util.Map;

public interface BillView extends BaseView {
    void showSummary(Map<String, String> summary);

    void onVisibilityChanged(boolean visible);

    void showBillList(Map<String, Map<String, String>> billList);
}
