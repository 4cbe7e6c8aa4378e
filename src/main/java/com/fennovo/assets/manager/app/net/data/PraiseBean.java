/*
 * Server payload for the rating prompt: texts, button actions and the maximum number of shows.
 */
package com.fennovo.assets.manager.app.net.data;

public class PraiseBean {
    public int alert_times;
    public String content;
    public String l_action;
    public String l_txt;
    public String r_action;
    public String r_txt;
    public String title;
}
