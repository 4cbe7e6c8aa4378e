package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.reward.bean.TradeRecordItem;

import java.util.List;

/**
 * One page of the user's redemptions (ApiService2.getTradeRecords); has_more is 1 while more pages
 * follow from offset.
 */
public class TradeRecord {

    public int offset;
    public int has_more;
    public List<TradeRecordItem> prop_list;
}
