/*
 * Pairs a sync timestamp with a value; both start non-null, as 0 and empty.
 */
package com.fennovo.jizhang.net.resp;

public class MonthRoundBean {
	public Long sync_tms = 0l;
	public String value = "";
}
