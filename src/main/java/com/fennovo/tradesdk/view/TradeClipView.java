/*
 * View contract that receives either a keyword result or an error message string.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;

public interface TradeClipView extends BaseView {
    void showClipResult(String keyword);
    void showClipError(String errorMsg);
}
