/*
 * A plain holder for bill data: a map of bill entries keyed by string, an insertion-ordered map of
 * the same shape, and nullable start and end times.
 */
package com.fennovo.jizhang.module.bill;

import java.util.LinkedHashMap;
import java.util.Map;

public class BillData {
    public Map<String, Map<String, String>> dailyBills;
    public LinkedHashMap<String, Map<String, String>> orderedBills;
    public Long startTime;
    public Long endTime;
}
