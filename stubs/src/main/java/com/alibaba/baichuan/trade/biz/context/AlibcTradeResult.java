// Stand-in for the Alibaba Baichuan trade SDK (not served): a finished trade.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
}
