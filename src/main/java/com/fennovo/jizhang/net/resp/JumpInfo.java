/*
 * Holds a link text, an int type and a params string behind plain getters and setters, with no
 * checks on set.
 */
package com.fennovo.jizhang.net.resp;

public class JumpInfo {
    private String link_text;  //跳转文案
    /**
     * Reads 0 until set.
     */
    private int type;
    private String params;

    public String getLink_text() {
        return link_text;
    }

    public String getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }
}
