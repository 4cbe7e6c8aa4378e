/*
 * Callback contract for a reward screen: index, text and product selection, a five-value trade
 * submission, refresh and dismissal.
 */
package com.fennovo.jizhang.module.reward;

import com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem;

public interface RewardCallback {
    void onSelectIndex(int index);

    void onTextSelected(String text, int remainNum);

    void onProductSelected(RewardTradeProductItem item);

    /**
     * 提交
     */
    void onSubmit(int tradeKind, String tradeName, String tradeDes, int tradeMoney, int position);

    void onRefresh();

    void onDismiss();

}
