/*
 * Holds a book_id and an sdt string, both starting empty rather than null.
 */
package com.fennovo.jizhang.net.resp;

public class MonthRoundItemBean {
	public String book_id = "";
	public String sdt = "";
}
