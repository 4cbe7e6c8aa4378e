/*
 * Receives trade results from the Alibc trade SDK: success branches on a cart or pay result type,
 * and failure gets a code and message.
 */
package com.fennovo.tradesdk.callback;

import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class DemoTradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        // Throws NullPointerException if tradeResult or its resultType is null; other result types
        // match neither branch.
        if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            //加入购物车成功
        } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)){
            //支付成功
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
