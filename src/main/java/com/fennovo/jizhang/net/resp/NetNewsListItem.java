/*
 * Describes one news list entry; ids, title, cover, links and flags are strings, and number is the
 * only int field, starting at 0.
 */
package com.fennovo.jizhang.net.resp;

public class NetNewsListItem {

	public String id;
	public String create_time;
	public String type;
	public String title;
	public String cover;
	public String article_url;
	public String down_ios;
	public String down_android;
	public String group;
	public String share_url;
	public String is_share_btn;
	public String h5_url;
	public int number;
}
