/*
 * View contract with one parameterless completion callback beyond BaseView.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;

public interface TradeAuthView extends BaseView {
    void onAuthComplete();;
}
