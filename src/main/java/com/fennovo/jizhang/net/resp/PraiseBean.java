/*
 * Holds title and content strings, the l_ and r_ text and action strings, and an alert_times
 * count.
 */
package com.fennovo.jizhang.net.resp;

/**
 * 接网络返回的
 */

public class PraiseBean {

    public int alert_times;

    public String title;

    public String content;

    public String l_txt;
    public String r_txt;

    public String l_action;
    public String r_action;

}
